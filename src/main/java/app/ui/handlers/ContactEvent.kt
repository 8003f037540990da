package app.ui.handlers

import app.core.DialogHelper
import app.profile.UserViewModel
import com.jalriren.chat.dating.massenger.model.entity.Item

/**
 * The confirmed "delete" of BaseActivity.handleContactAction: closes the selection, then deletes the
 * selected chats (keepGroups = flag) and reports the outcome as the unblock path does.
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
        DialogHelper.observe(viewModel.loadItems(checkedList, flag), host, ActionResultObserver(host, checkedList, 3))
    }
}
