package app.setup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;

import app.chat.adapter.ProductListAdapter;
import app.chat.ui2.ChatThemeFragment;
import app.core.DialogHelper;
import app.crown.MediaUtils;
import app.profile.AvatarRemoveTask;
import app.profile.ChatThemeViewModel;
import app.profile.ImagePreviewViewModel;
import app.profile.PaymentResultHandler;
import app.profile.ProfileViewModel2;
import app.profile.UserViewModel;
import app.ui.handlers.AvatarResourceObserver;
import app.views.RegisterAgeBinding;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.RegisterCityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A deferred action or lazy value chosen by kind (a raw Function0, as ModuleProvider: its callers hand
 * it to Poolakey's purchaseCanceled, to BaseActivity.showConfirmDialog, to list adapters as their
 * retry/load-more call, and to lazy()). Kind 0: a purchase the user cancelled ends as failed. Kind 1:
 * deletes the avatar the viewer shows (AvatarActivity's confirm dialog) and hands the new list to the
 * viewer. Kind 2: runs the action it wraps (a confirm dialog's positive button in
 * BaseActivity.handleContactAction). Kind 3: shows the pv-lock dialog's top and bottom dividers only
 * while its scroll view can still scroll that way. Kind 4: the profile's list retries by loading the
 * profile again (as its swipe refresh). Kind 6: the city list retries its load. Kind 8: the text
 * colour of a group's join label (the theme's primary colour). Kind 11: opens the settings of the
 * Bazaar store app, which is turned off (the credit sheet's "turn Bazaar on" dialog). Kind 12: the
 * theme grid retries loading the themes. Kind 14: the crop screen's image as a LiveData of its Uri.
 */
public final class TaskRunner implements Function0 {
    private final int kind;
    private final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((PaymentResultHandler) target).onPurchaseResult(false, null, null, null);
                break;
            case 1: {
                AvatarActivity activity = (AvatarActivity) target;
                int position = ((ViewPager2) activity.binding.pager).getCurrentItem();
                MutableLiveData<Resource<java.util.List<String>>> result = new MutableLiveData<>(Resource.Companion.loading(null, 0, null));
                UserViewModel userViewModel = (UserViewModel) activity.getViewModel().getValue();
                AvatarRemoveTask task = new AvatarRemoveTask(result, position);
                BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), userViewModel.dispatcher,
                        CoroutineStart.DEFAULT, task::invoke);
                DialogHelper.observe(result, activity, new AvatarResourceObserver(activity, position));
                break;
            }
            case 2:
                ((Function0) target).invoke();
                break;
            case 3: {
                RegisterAgeBinding binding = (RegisterAgeBinding) target;
                binding.first.setVisibility(binding.getScrollView().canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
                binding.last.setVisibility(binding.getScrollView().canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 4:
                ProfileViewModel2.loadProfileWithDefaults(((ProfileActivity) target).getViewModel(), 3);
                break;
            case 6:
                ((RegisterCityActivity) target).getViewModel().load();
                break;
            case 8:
                return MediaUtils.getThemeAttrData(((ProductListAdapter) target).context5, R.attr.colorPrimary);
            case 11:
                ((Activity) target).startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:com.farsitel.bazaar")));
                break;
            case 12:
                ((ChatThemeViewModel) ((ChatThemeFragment) target).viewModel.getValue()).load();
                break;
            case 14: {
                // "uri" is a file path (the gallery's and the camera's) or a uri string.
                String uri = ((ImagePreviewViewModel) target).getImageUri();
                LiveData<Uri> image = new MutableLiveData<>(uri == null ? null
                        : uri.contains("://") ? Uri.parse(uri) : Uri.fromFile(new File(uri)));
                return image;
            }
        }
        return Unit.INSTANCE;
    }
}
