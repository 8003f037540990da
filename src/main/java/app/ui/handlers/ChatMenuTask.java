package app.ui.handlers;

import app.profile.ChatViewModel;
import app.setup.ModuleProvider;

import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The group chat menu's report (ChatActivityActions, item 2131362644): the chat's contact goes through
 * the selection menu's report, which asks before it reports (BaseActivity.dispatchItemAction).
 */
public final class ChatMenuTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatActivity activity;

    public ChatMenuTask(ChatActivity activity, Continuation<?> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ChatViewModel viewModel = this.activity.getViewModel();
        this.activity.handleContactAction(viewModel, CollectionsKt.listOf(viewModel.contact), 2131362644, false, false, new ModuleProvider(2));
        return Unit.INSTANCE;
    }
}
