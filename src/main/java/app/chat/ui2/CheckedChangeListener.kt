/*
 * Reacts to the notification switch: it updates the comment input for the new state, asks the view
 * model to save it in the background, and watches the outcome through ToggleResourceObserver.
 */
package app.chat.ui2

import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

class CheckedChangeListener(
    val fragment: ChatCommentsFragment,
    val host: FragmentActivity
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val commentsFragment = fragment
        commentsFragment.updateCommentInput(isChecked)
        val viewModel = commentsFragment.getViewModel()
        // Starts in the loading state and is handed to updateNotif, which reports the outcome
        // through it.
        val liveResult = MutableLiveData<Resource<Boolean?>?>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updateNotif(liveResult, isChecked)
        }
        val activity = host
        DialogHelper.observe(liveResult, activity, ToggleResourceObserver(buttonView, this, commentsFragment, activity))
    }
}
