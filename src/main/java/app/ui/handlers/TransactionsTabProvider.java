package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.TransactionsActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns one of three values from the activity, chosen by {@code index}.
 * They are its view-model store (1), default factory (0) and creation extras (any other index).
 */
public final class TransactionsTabProvider extends Lambda implements Function0 {

    public final int index;
    public final TransactionsActivity activity;

    public TransactionsTabProvider(TransactionsActivity activity, int index) {
        // Arity 0 matches Function0.
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 or 1 yields the third value. Nothing is cached, so each invoke
        // asks the activity again.
        switch (index) {
            case 0: return activity.getDefaultViewModelProviderFactory();
            case 1: return activity.getViewModelStore();
            default: return activity.getDefaultViewModelCreationExtras();
        }
    }
}
