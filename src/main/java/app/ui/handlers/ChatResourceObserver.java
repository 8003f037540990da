/*
 * One Kotlin function object serving three chat callbacks chosen by the action number, with
 * primary and secondary holding what that callback needs. Actions 0 and 1 end a voice recording:
 * both show the voice controls again, remove the recorder view and scroll button from the layout,
 * clear those activity references, restore the normal input layout and drop the input filters.
 * Action 1 also sends the recorded file, and action 0 may show a saved notice. Any other action
 * applies a list Resource to a lazily created adapter and list binding.
 */
package app.ui.handlers;

import android.text.InputFilter;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.adapter.ChatAdapter;
import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import app.binding.ChatBinding;
import app.binding.ListScreenBinding;
import app.crown.MediaUtils;
import app.profile.ChatViewModel;
import app.profile.SendAudioCoroutine;
import app.chat.ui.VoiceRecordView;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatResourceObserver implements Function1 {
    public final int action;
    public final ChatActivity activity;
    /**
     * For actions 0 and 1 primary is the ConstraintLayout and secondary the VoiceRecordView;
     * otherwise both are Lazy holders of the ChatAdapter and the ListScreenBinding.
     */
    public final Object primary;
    public final Object secondary;

    public ChatResourceObserver(ChatActivity chatActivity, Object primary, Object secondary, int action) {
        this.action = action;
        this.activity = chatActivity;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object primary = this.primary;
        ChatActivity chatActivity = this.activity;
        switch (action) {
            case 0:
                ConstraintLayout constraintLayout = (ConstraintLayout) primary;
                VoiceRecordView voiceRecordView = (VoiceRecordView) secondary;
                // The boolean argument only decides whether the audio-saved message is shown.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ChatBinding binding = chatActivity.binding;
                if (binding != null) {
                    // 0 is View.VISIBLE.
                    binding.voiceGroup.setVisibility(0);
                    constraintLayout.removeView(voiceRecordView);
                    // The button is removed before its field is set to null; reversing the two
                    // would leave the button in the layout.
                    constraintLayout.removeView(chatActivity.scrollToBottomButton);
                    chatActivity.replyBar = null;
                    chatActivity.scrollToBottomButton = null;
                    chatActivity.updateInputLayout(true);
                    if (booleanValue) {
                        chatActivity.showMessage(R.string.msg_audio_saved);
                    }
                    ChatBinding binding2 = chatActivity.binding;
                    if (binding2 != null) {
                        InputFilter[] inputFilterArr = new InputFilter[0];
                        // An empty filter array removes every InputFilter previously set on the
                        // input field.
                        binding2.inputField.setFilters(inputFilterArr);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                ConstraintLayout constraintLayout2 = (ConstraintLayout) primary;
                VoiceRecordView voiceRecordView2 = (VoiceRecordView) secondary;
                File file = (File) obj;
                int defaultFlag = ChatActivity.DEFAULT_FLAG;
                // A null file fails here before any view changes.
                Intrinsics.checkNotNullParameter(file, "file");
                ChatBinding binding3 = chatActivity.binding;
                if (binding3 != null) {
                    binding3.voiceGroup.setVisibility(0);
                    ChatViewModel viewModel = chatActivity.getViewModel();
                    // The send is launched before the recorder is torn down, on
                    // App.applicationScope with the view model's dispatcher, so the teardown does
                    // not wait for it.
                    BuildersKt.launch(App.applicationScope, viewModel.dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> new SendAudioCoroutine(viewModel, file).invoke(continuation));
                    chatActivity.updateInputLayout(true);
                    constraintLayout2.removeView(voiceRecordView2);
                    constraintLayout2.removeView(chatActivity.scrollToBottomButton);
                    chatActivity.replyBar = null;
                    chatActivity.scrollToBottomButton = null;
                    ChatBinding binding4 = chatActivity.binding;
                    if (binding4 != null) {
                        InputFilter[] inputFilterArr2 = new InputFilter[0];
                        binding4.inputField.setFilters(inputFilterArr2);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Here the argument is a Resource whose data is a list; getValue on each Lazy
                // creates the adapter or binding on first use.
                Resource resource = (Resource) obj;
                int defaultFlag2 = ChatActivity.DEFAULT_FLAG;
                Resource.Status status = resource.getStatus();
                switch (status) {
                    case LOADING:
                        ((ChatAdapter) ((Lazy) primary).getValue()).restoreSelection((List) resource.getData());
                        break;
                    case ERROR:
                        ((ListScreenBinding) ((Lazy) secondary).getValue()).swipeRefresh.setRefreshing(false);
                        // The handler receives the Lazy adapter holder, not the activity, as its
                        // first argument.
                        chatActivity.handleAuthResult(resource.getMsgRes(), new ResourceHandler(primary, 3, resource));
                        break;
                    case SUCCESS:
                        ((ListScreenBinding) ((Lazy) secondary).getValue()).swipeRefresh.setRefreshing(false);
                        ((ChatAdapter) ((Lazy) primary).getValue()).restoreSelection((List) resource.getData());
                        SearchView searchView = ((ListScreenBinding) ((Lazy) secondary).getValue()).searchView;
                        List list = (List) resource.getData();
                        // A null list counts as 0 found; MediaUtils formats the count compactly
                        // before it fills the hint string.
                        searchView.setQueryHint(chatActivity.getString(R.string.msg_suggestions_found, MediaUtils.formatCompactCount(list != null ? list.size() : 0L, chatActivity)));
                        break;
                    default:
                        // A null status makes the switch itself throw NullPointerException before
                        // any branch runs.
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }
}
