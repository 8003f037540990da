package app.setup;

import m.k1_2;

import u9.t_2;

/**
 * The library roles R8 merged into ModuleProvider (kinds 8, 10 and 15, and the two-argument
 * constructor that fixes kind 10), moved here unchanged; they name library classes that exist
 * nowhere under these names, and no app code calls them.
 */
public final class ModuleProviderLibraryRoles {
    public final int kind;

    /**
     * Both arguments are ignored; this overload always fixes kind 10.
     */
    public ModuleProviderLibraryRoles(k1_2 source, L3.d options) {
        this.kind = 10;
    }

    public ModuleProviderLibraryRoles(int i4) {
        this.kind = i4;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 8:
                return new G3.d();
            case 10:
                return t_2.a;
            default:
                return new N.e_2(12);
        }
    }
}
