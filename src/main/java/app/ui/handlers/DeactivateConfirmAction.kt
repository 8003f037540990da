package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.profile.ModerationTask
import app.profile.UserViewModel
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

/**
 * The confirmed "delete user" of a comment's menu (CommentActionHandler2): onDone, then the admin's
 * deactivation of the comment's author, run and observed like the other moderation measures.
 */
class DeactivateConfirmAction(
    private val onDone: () -> Unit,
    private val userViewModel: UserViewModel,
    private val comment: Comment,
    private val profileUserUid: String,
    private val host: BaseActivity
) : () -> Unit {
    override fun invoke() {
        onDone()
        val resultLiveData = MutableLiveData(Resource.loading<Boolean>())
        userViewModel.viewModelScope.launch(
            userViewModel.dispatcher,
            block = ModerationTask(resultLiveData, "deactivate", false, listOf(comment.user_id), 0, null, comment._id, profileUserUid, "")
        )
        DialogHelper.observe(resultLiveData, host, ResourceRouteObserver(host, 4))
    }
}
