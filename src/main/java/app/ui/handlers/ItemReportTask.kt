/*
 * Reports a list of items: it runs an optional pre-step, starts SessionStartCoroutine with the
 * item ids in the ViewModel's scope, and routes the result to ResourceRouteObserver kind 1 for the
 * activity.
 */
package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.profile.SessionStartCoroutine
import app.profile.UserViewModel
import app.core.LiveDataUtils
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

class ItemReportTask(
    val delegate: (() -> Unit)?,
    val viewModel: UserViewModel,
    val silent: Boolean,
    val itemList: MutableList<Item>,
    val reportMessageUid: String,
    val activity: BaseContactActivity,
) : () -> Unit {

    override fun invoke() {
        // The delegate runs synchronously before any work is started; it is skipped when null.
        this.delegate?.invoke()
        // Only the _Id values are sent. An empty list still launches the request with an empty
        // ArrayList.
        val ids = this.itemList.map { it._Id }
        val liveData = MutableLiveData(Resource.loading<Boolean>())
        // The work is tied to viewModelScope, so it is cancelled when the UserViewModel is
        // cleared.
        this.viewModel.viewModelScope.launch(
            this.viewModel.dispatcher,
            block = { SessionStartCoroutine(liveData, silent, ArrayList<Any?>(ids), reportMessageUid).invoke() }
        )
        LiveDataUtils.observe(liveData, this.activity, ResourceRouteObserver(this.activity, 1))
    }

}
