package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.Message;

public final class MessageContinuation extends z9.c_2 {

    public final ChatViewModel owner;
    public int state;
    public Message message;
    public Object result;

    public MessageContinuation(ChatViewModel viewModel, z9.c_2 coroutine) {
        super(coroutine);
        this.owner = viewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the top bit of state and keeps the lower bits, then re-enters handleMessage with
        // this object.
        this.state |= Integer.MIN_VALUE;
        return ChatViewModel.handleMessage(this.owner, null, this);
    }
}
