/*
 * Shared zero-argument Kotlin functions that return Unit and do nothing else; the four instances
 * differ only in variant.
 */
package app.avatar2;

public final class UnitSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitSupplier DEFAULT = new UnitSupplier(0, 0);
    public static final UnitSupplier ALT_ONE = new UnitSupplier(0, 1);
    public static final UnitSupplier ALT_TWO = new UnitSupplier(0, 2);
    public static final UnitSupplier ALT_THREE = new UnitSupplier(0, 3);
    public final int variant;

    /**
     * arity 0 matches invoke taking no arguments.
     */
    public UnitSupplier(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    public final Object invoke() {
        // Every branch returns the same Unit, so which instance is passed makes no observable
        // difference.
        switch (this.variant) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
