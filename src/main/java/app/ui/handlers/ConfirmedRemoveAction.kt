/*
 * Runs as a no-argument function: it calls onDone first, then launches the admin's "remove" task
 * for the items' ids on the user view model's scope and routes the result LiveData to the host's
 * observer.
 */
package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.profile.ModerationTask
import app.profile.UserViewModel
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

/**
 * The confirmed "remove" of BaseActivity.confirmRemoveItems: onDone, then the admin's removal of the
 * items, run and observed like the other moderation measures.
 */
class ConfirmedRemoveAction(
    private val onDone: () -> Unit,
    private val userViewModel: UserViewModel,
    private val fromReport: Boolean,
    private val itemList: List<Item>,
    private val reportMessageUid: String,
    private val host: BaseActivity
) : () -> Unit {
    override fun invoke() {
        onDone()
        // The ids keep the order of itemList; an empty list still launches the task, with no ids.
        val itemIds = itemList.map { it._Id }
        // The LiveData starts as loading, so the observer attached below first gets the loading
        // state; the launched task receives this same LiveData.
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = ModerationTask(resultLiveData, "remove", fromReport, itemIds, 0, null, null, null, reportMessageUid)
        )
        DialogHelper.observe(resultLiveData, host, ResourceRouteObserver(host, 4))
    }
}
