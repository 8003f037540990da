/*
 * Handles the clickable controls of the comments sheet, with the branch chosen by kind. Kind 0
 * sends the typed comment. Blank or whitespace-only input gets tap feedback, a red hint colour and
 * a HintColorCoroutine instead. Other text is handed to SendCommentCoroutine in the view model
 * scope, and the field is then cleared. Kind 1 dismisses the fragment. Any other kind opens a
 * dialog whose switch starts at the profile user's comments setting and wires
 * CheckedChangeListener to that switch.
 */
package app.chat.ui2;

import app.widget.CoreManager;
import app.core.ViewFinder;
import app.crown.MediaUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.lifecycle.LifecycleOwner;
import app.profile.ProfileViewModel3;
import app.profile.SendCommentCoroutine;
import app.ui.handlers.DismissClickListener;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommentClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatCommentsFragment fragment;

    public CommentClickListener(ChatCommentsFragment chatCommentsFragment, int i) {
        this.kind = i;
        this.fragment = chatCommentsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChatCommentsFragment chatCommentsFragment = this.fragment;
                Context context = chatCommentsFragment.requireContext();
                CoreManager coreManager = chatCommentsFragment.inputBinding;
                // When inputBinding is null the click is ignored entirely.
                if (coreManager != null) {
                    AppCompatEditText appCompatEditText = (AppCompatEditText) coreManager.editText;
                    Editable text = appCompatEditText.getText();
                    if (text != null) {
                        // Trimming makes whitespace count as empty: three spaces trim to length 0
                        // and are not sent.
                        CharSequence trimmed = StringsKt.trim(text);
                        if (trimmed != null && trimmed.length() == 0) {
                            // Blank input: flash the hint colour instead of sending
                            int themeAttrData = MediaUtils.getThemeAttrData(context, R.attr.holoRedDark);
                            MediaUtils.performTapFeedback(appCompatEditText);
                            appCompatEditText.setHintTextColor(themeAttrData);
                            // The context must be a LifecycleOwner (the host activity) or this cast throws.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HintColorCoroutine(appCompatEditText, context));
                            return;
                        }
                    }
                    ProfileViewModel3 viewModel = chatCommentsFragment.getViewModel();
                    CoreManager coreManager2 = chatCommentsFragment.inputBinding;
                    // The text is read again untrimmed, so leading and trailing spaces are sent as
                    // typed.
                    String valueOf = String.valueOf(coreManager2 != null ? ((AppCompatEditText) coreManager2.editText).getText() : null);
                    // valueOf is already a String snapshot, so clearing the field afterwards
                    // cannot change what the coroutine sends.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new SendCommentCoroutine(viewModel, valueOf, null));
                    Editable text2 = appCompatEditText.getText();
                    if (text2 != null) {
                        text2.clear();
                    }
                    break;
                } else {
                    return;
                }
            case 1:
                this.fragment.dismiss();
                break;
            default:
                final ChatCommentsFragment chatCommentsFragment2 = this.fragment;
                // requireActivity throws if the fragment is no longer attached.
                FragmentActivity activity = chatCommentsFragment2.requireActivity();
                // Inflated with no parent because the view is placed into the dialog through
                // setView.
                View inflate2 = chatCommentsFragment2.getLayoutInflater().inflate(R.layout.view_chat_comment_setting, null, false);
                // i tracks the id being looked up so the exception below can name the missing
                // view.
                int i = R.id.description;
                TextView materialTextView = (MaterialTextView) ViewFinder.findChildView(inflate2, R.id.description);
                if (materialTextView != null) {
                    i = R.id.toggle;
                    MaterialSwitch materialSwitch = (MaterialSwitch) ViewFinder.findChildView(inflate2, R.id.toggle);
                    if (materialSwitch != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate2;
                        materialSwitch.setText(R.string.comments_label);
                        materialTextView.setText(R.string.comments_description);
                        // Set before the listener is attached, so this initial state does not fire
                        // CheckedChangeListener.
                        materialSwitch.setChecked(chatCommentsFragment2.getViewModel().profileUser.getCommentsEnabled());
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                        alertDialogBuilder.setIcon(R.drawable.ic_chat);
                        alertDialogBuilder.setTitle(R.string.chat);
                        alertDialogBuilder.setView(linearLayout).setPositiveButton(R.string.close, new DismissClickListener(1)).show();
                        // The listener receives both the fragment and the activity, and is
                        // attached only after the dialog is shown.
                        materialSwitch.setOnCheckedChangeListener(new CheckedChangeListener(chatCommentsFragment2, activity));
                        return;
                    }
                }
                // Reached only when description or toggle is absent from the inflated layout.
                String resourceName = inflate2.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
