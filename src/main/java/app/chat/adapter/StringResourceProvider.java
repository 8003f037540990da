/*
 * Returns one of two strings from a ProductLoadMoreAdapter's context2, looked up again on every
 * invoke.
 */
package app.chat.adapter;

import kotlin.jvm.functions.Function0;

public final class StringResourceProvider implements Function0 {
    public final int kind;
    public final ProductLoadMoreAdapter adapter;

    public StringResourceProvider(ProductLoadMoreAdapter productLoadMoreAdapter, int i) {
        this.kind = i;
        this.adapter = productLoadMoreAdapter;
    }

    @Override
    public final Object invoke() {
        // Kind 0 picks the first string, and every other kind picks the second.
        switch (kind) {
            case 0:
                return this.adapter.context2.getString(2131952003);
            default:
                return this.adapter.context2.getString(2131951910);
        }
    }
}
