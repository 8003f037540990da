/*
 * Supplies, on each invoke, one of five string resources read from the host's activity, picked by
 * index.
 */
package app.chat.adapter;

import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Function0 {

    public final int index;
    public final TransactionsAdapter host;

    public StringSupplier(TransactionsAdapter host, int i) {
        this.index = i;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.host.activity.getString(2131952267);
            case 1:
                return this.host.activity.getString(2131951657);
            case 2:
                return this.host.activity.getString(2131951732);
            case 3:
                return this.host.activity.getString(2131952216);
            // Any index other than 0 to 3, such as 4 or -1, falls to this string.
            default:
                return this.host.activity.getString(2131952312);
        }
    }
}
