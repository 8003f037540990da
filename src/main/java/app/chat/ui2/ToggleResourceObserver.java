/*
 * Observes Resource updates for a switch and rolls the switch back when one reports ERROR. The
 * switch is set to true only if the data is Boolean.TRUE, and the fragment's comment input is
 * updated to match. A BaseActivity host also shows an error that opens the full dialog. Other
 * statuses are ignored.
 */
package app.chat.ui2;

import app.ui.handlers.BaseActivity;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleResourceObserver implements Observer {
    public final CompoundButton toggle;
    public final CheckedChangeListener listener;
    public final ChatCommentsFragment fragment;
    public final FragmentActivity activity;

    public ToggleResourceObserver(CompoundButton compoundButton, CheckedChangeListener checkedChangeListener, ChatCommentsFragment chatCommentsFragment, FragmentActivity fragmentActivity) {
        this.toggle = compoundButton;
        this.listener = checkedChangeListener;
        this.fragment = chatCommentsFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource res = (Resource) obj;
        Intrinsics.checkNotNullParameter(res, "res");
        if (res.getStatus() == Resource.Status.ERROR) {
            // Revert the switch without re-triggering the listener
            boolean b = Intrinsics.areEqual(res.getData(), Boolean.TRUE);
            CompoundButton compoundButton = this.toggle;
            compoundButton.setOnCheckedChangeListener(null);
            compoundButton.setChecked(b);
            compoundButton.setOnCheckedChangeListener(this.listener);
            // The comment input receives the same reverted value so it stays consistent with the
            // switch.
            this.fragment.updateCommentInput(b);
            FragmentActivity fragmentActivity = this.activity;
            // showError receives a ResourceMessageAction of kind 0, which opens the error dialog
            // for this same Resource when run.
            if (fragmentActivity instanceof BaseActivity) {
                ((BaseActivity) fragmentActivity).showError(res.getMsgRes(), new ResourceMessageAction(fragmentActivity, res, 0));
            }
        }
    }
}
