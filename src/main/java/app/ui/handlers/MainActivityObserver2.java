/*
 * Reacts to observed values for MainActivity, with the flag given at construction saying what each
 * value is. Flag 0 takes an AppVersion: a required version opens the update dialog, and any other
 * gets a banner inserted first in the app bar. The other flags take a Resource. Flag 1 follows it
 * through loading, error and success, while flags 2, 3 and any other value act on errors alone,
 * passing them to handleAuthResult with MainViewTask variant 3, 4 or 6.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import app.binding.DrawerScreenBinding;
import kotlin.jvm.internal.Ref;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.AppVersion;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.EditProfileActivity;
import com.jalriren.chat.dating.massenger.view.MainActivity;

import kotlin.NoWhenBranchMatchedException;

public final class MainActivityObserver2 implements Observer<Object>
{
    public final MainActivity activity;
    public final int flag;

    public MainActivityObserver2(MainActivity mainActivity, int i) {
        this.flag = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.flag) {
            case 0:
                AppVersion appVersion = (AppVersion) obj;
                // A null AppVersion is ignored, and nothing is shown.
                if (appVersion != null) {
                    if (appVersion.isRequiredResult()) {
                        mainActivity.showUpdateDialog(appVersion);
                        return;
                    }
                    View viewInflate = mainActivity.getLayoutInflater().inflate(2131558605, null, false);
                    // i2 holds the ID of the child lookup in progress; a lookup that returns null
                    // leaves its ID in i2, so the exception below names that view.
                    int i2 = 2131362013;
                    TextView textView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362013);
                    if (textView != null) {
                        View view = (ConstraintLayout) viewInflate;
                        View imageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362058);
                        if (imageView != null) {
                            TextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, 2131362818);
                            if (textView2 != null) {
                                // The banner root goes into a Ref.ObjectRef, so
                                // ActionClickListener gets a mutable holder rather than a fixed
                                // view reference.
                                Ref.ObjectRef itemHolder = new Ref.ObjectRef();
                                itemHolder.element = view;
                                textView2.setText(appVersion.getTitle());
                                textView.setText(appVersion.getButtonText());
                                // A click anywhere on the banner runs AppVersionClickListener; the
                                // image view has its own ActionClickListener, variant 1, which
                                // gets the holder.
                                view.setOnClickListener(new AppVersionClickListener(appVersion, mainActivity));
                                imageView.setOnClickListener(new ActionClickListener(mainActivity, 1, itemHolder));
                                DrawerScreenBinding binding = mainActivity.binding;
                                // Index 0 puts the banner before all of the app bar's existing
                                // children.
                                binding.appBar.addView(view, 0);
                                return;
                            }
                            i2 = 2131362818;
                        } else {
                            i2 = 2131362058;
                        }
                    }
                    // Reached when the button text, image or title lookup fails; the thrown
                    // exception names that resource.
                    String resourceName = viewInflate.getResources().getResourceName(i2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return;
            case 1:
                Resource resource = (Resource) obj;
                Resource.Status status = resource.getStatus();
                // Every Resource.Status must be covered: a status other than LOADING, ERROR or
                // SUCCESS throws NoWhenBranchMatchedException.
                switch (status) {
                    case LOADING:
                        BaseActivity.showProgressDialog(mainActivity);
                        break;
                    case ERROR:
                        // An error goes to handleAuthResult with its message resource and a
                        // MainViewTask, variant 5, that carries this resource.
                        mainActivity.handleAuthResult(resource.getMsgRes(), new MainViewTask(mainActivity, resource, 5));
                        break;
                    case SUCCESS: {
                        // On success the current dialog is dismissed, EditProfileActivity opens
                        // with a newly built OwnerUser and isChangeName true, and this activity
                        // finishes.
                        Dialog dialog = mainActivity.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        OwnerUser ownerUser = new OwnerUser();
                        Intent intent = new Intent(mainActivity, EditProfileActivity.class);
                        intent.putExtra("ownerUser", ownerUser);
                        intent.putExtra("isChangeName", true);
                        mainActivity.startActivity(intent);
                        mainActivity.finish();
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return;
            case 2:
                Resource resource2 = (Resource) obj;
                // Flag 2 ignores any status but ERROR; errors use MainViewTask variant 3.
                if (resource2.getStatus() == Resource.Status.ERROR) {
                    mainActivity.handleAuthResult(resource2.getMsgRes(), new MainViewTask(mainActivity, resource2, 3));
                    return;
                }
                return;
            case 3:
                Resource resource3 = (Resource) obj;
                // Handled like flag 2, except that MainViewTask variant 4 is used.
                if (resource3.getStatus() == Resource.Status.ERROR) {
                    mainActivity.handleAuthResult(resource3.getMsgRes(), new MainViewTask(mainActivity, resource3, 4));
                    return;
                }
                return;
            default:
                Resource resource4 = (Resource) obj;
                // Any other flag also acts on errors alone, using MainViewTask variant 6.
                if (resource4.getStatus() == Resource.Status.ERROR) {
                    mainActivity.handleAuthResult(resource4.getMsgRes(), new MainViewTask(mainActivity, resource4, 6));
                    return;
                }
                return;
        }
    }
}
