package app.setup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.core.DialogHelper
import app.profile.AvatarRemoveTask
import app.profile.UserViewModel
import app.ui.handlers.AvatarResourceObserver
import app.views.RegisterAgeBinding
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.AvatarActivity
import kotlinx.coroutines.launch

/**
 * A deferred action chosen by kind. Kind 1: deletes the avatar the viewer shows (AvatarActivity's
 * confirm dialog) and hands the new list to the viewer. Kind 2: runs the action it wraps (a confirm dialog's positive
 * button in BaseActivity.handleContactAction). Kind 3: shows the pv-lock dialog's top and bottom
 * dividers only while its scroll view can still scroll that way. Kind 11: opens the settings of the
 * Bazaar store app, which is turned off (the credit sheet's "turn Bazaar on" dialog).
 */
class TaskRunner(private val kind: Int, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> with(target as AvatarActivity) {
                val position = (binding.pager as ViewPager2).currentItem
                val result = MutableLiveData<Resource<List<String>>>(Resource.loading())
                val userViewModel = viewModel.value as UserViewModel
                userViewModel.viewModelScope.launch(userViewModel.dispatcher) { AvatarRemoveTask(result, position)(this) }
                DialogHelper.observe(result, this, AvatarResourceObserver(this, position))
            }
            2 -> (target as () -> Unit)()
            3 -> with(target as RegisterAgeBinding) {
                first.visibility = if (scrollView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
                last.visibility = if (scrollView.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
            }
            11 -> (target as Activity).startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.farsitel.bazaar"))
            )
        }
    }
}
