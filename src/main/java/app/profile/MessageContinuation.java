/*
 * Holds the suspended state of ChatViewModel.handleMessage between resumptions: the message being
 * handled, the resume result and a state label.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.Message;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageContinuation extends ContinuationImpl {

    public final ChatViewModel owner;
    public int state;
    public Message message;
    public Object result;

    public MessageContinuation(ChatViewModel viewModel, Continuation coroutine) {
        super(coroutine);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state, then re-enters handleMessage with this object and a null
        // message.
        this.state |= Integer.MIN_VALUE;
        return ChatViewModel.handleMessage(this.owner, null, this);
    }
}
