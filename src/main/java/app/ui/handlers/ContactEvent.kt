package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.profile.deleteContacts
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch
import app.profile.UserViewModel
import com.jalriren.chat.dating.massenger.model.entity.Item

/**
 * The confirmed "delete" of BaseActivity.handleContactAction: closes the selection, then deletes the
 * selected chats (keepGroups = flag) and reports the outcome as a deletion.
 */
class ContactEvent(
    private val onDone: () -> Unit,
    private val checkedList: List<Item>,
    private val viewModel: UserViewModel,
    private val flag: Boolean,
    private val host: BaseActivity
) : () -> Unit {
    override fun invoke() {
        onDone()
        val result = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher) { deleteContacts(viewModel, result, checkedList.map { it as Contact }, flag) }
        // Observer kind 0 reports a deletion (ContactRequestTask's delete path does the same).
        DialogHelper.observeResult(result, host, ActionResultObserver(host, checkedList, 0))
    }
}
