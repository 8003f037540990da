package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The index picks what invoke() returns for the activity's view-model lazy: 0 its view-model
 * store, 1 its default creation extras, and every other value its default factory.
 */
public final class ChatStateSupplier extends Lambda implements Function0 {
    public final int index;
    public final ChatActivity activity;

    public ChatStateSupplier(ChatActivity chatActivity, int index) {
        super(0);
        this.index = index;
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            default:
                return activity.getDefaultViewModelProviderFactory();
        }
    }
}
