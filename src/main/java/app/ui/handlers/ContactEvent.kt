package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.profile.UserViewModel
import app.profile.deleteContacts
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

/**
 * The confirmed "delete" of BaseActivity.handleContactAction: closes the selection, then deletes the
 * selected chats (keepGroups = flag: every request of the requests screen) and reports it as a
 * deletion (ActionResultObserver kind 0).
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
        viewModel.viewModelScope.launch(viewModel.dispatcher) { deleteContacts(viewModel, result, checkedList.filterIsInstance<Contact>(), flag) }
        DialogHelper.observe(result, host, ActionResultObserver(host, checkedList, 0))
    }
}
