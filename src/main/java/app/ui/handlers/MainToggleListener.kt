/*
 * Each switch change builds a fresh MutableLiveData that starts in LOADING, launches an update
 * coroutine on the view model's scope and dispatcher with the new state as a byte, and then
 * observes that LiveData through DialogHelper. Kind 0 launches UpdatePvLockCoroutine, kind 1
 * launches UpdatePvPhotoLockCoroutine, and any other kind launches UpdatePrivacyTask. Because the
 * work runs in viewModelScope, it is cancelled together with the view model.
 */
package app.ui.handlers

import android.widget.CompoundButton

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.core.DialogHelper
import app.profile.UpdatePrivacyTask
import app.profile.UpdatePvLockCoroutine
import app.profile.UpdatePvPhotoLockCoroutine

import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.MainActivity

import kotlinx.coroutines.launch

/**
 * Switch listeners of [MainActivity] that send the new setting to the server.
 */
internal class MainToggleListener(
    private val activity: MainActivity,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val mainViewModel = activity.viewModel
                // Creating a new LiveData for each change keeps the results of rapid toggles
                // apart. LiveData replays its latest value to a new observer, so observing after
                // the launch still delivers LOADING or any result that has already arrived.
                val status = MutableLiveData(Resource.loading<Any>())
                // isChecked is mapped to a Byte, so turning the switch on sends 1 and turning it
                // off sends 0.
                mainViewModel.viewModelScope.launch(mainViewModel.dispatcher, block = UpdatePvLockCoroutine(mainViewModel, status, (if (isChecked) 1 else 0).toByte()))
                // The code passed to MainActivityAuthListener differs by branch: 3 here, 4 for
                // kind 1 and 2 for every other kind.
                DialogHelper.observeResult(status, activity, MainActivityAuthListener(activity, 3))
            }

            1 -> {
                val mainViewModel = activity.viewModel
                val status = MutableLiveData(Resource.loading<Any>())
                mainViewModel.viewModelScope.launch(mainViewModel.dispatcher, block = UpdatePvPhotoLockCoroutine(mainViewModel, status, (if (isChecked) 1 else 0).toByte()))
                DialogHelper.observeResult(status, activity, MainActivityAuthListener(activity, 4))
            }

            else -> {
                val mainViewModel = activity.viewModel
                // This branch types its status as Resource<Boolean>, while the other two branches
                // use Resource<Any>.
                val status = MutableLiveData(Resource.loading<Boolean>())
                mainViewModel.viewModelScope.launch(mainViewModel.dispatcher, block = UpdatePrivacyTask(mainViewModel, status, (if (isChecked) 1 else 0).toByte()))
                DialogHelper.observeResult(status, activity, MainActivityAuthListener(activity, 2))
            }
        }
    }
}
