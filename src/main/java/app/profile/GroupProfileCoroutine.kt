/*
 * Loads a group's profile while holding the view model's mutex and posts the outcome to its state
 * LiveData. On success, an empty member list gets one placeholder row. On a
 * BaseLocalizedException, it posts an error whose data is a profile with a blank Group and a
 * single error row.
 */
package app.profile

import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Group
import com.jalriren.chat.dating.massenger.model.entity.GroupProfile
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.UserList

class GroupProfileCoroutine(val viewModel: GroupViewModel) {
    suspend operator fun invoke() {
        val m = viewModel.mutex
        // Locking before the try means the finally only unlocks a mutex this call actually holds.
        // Overlapping loads wait here instead of posting interleaved results.
        m.lock()
        try {
            // Only a BaseLocalizedException is caught below. Any other exception still passes
            // through the finally and propagates.
            val p = ApiClient.refreshSession { loadGroupInfo(viewModel) }
            val u = p.members as MutableList<User>
            // Placeholder row shown when the group has no members
            if (u.isEmpty()) {
                u.add(User("-5").also {
                    // The row's itemType matches its id string (-5 here), the same pattern the
                    // loading row in GroupViewModel uses.
                    it.itemType = -5
                    it.imageRes = R.drawable.dashed_no_any_member
                    it.titleRes = R.string.no_members_in_group
                    it.detailsRes = R.string.just_owner_in_group
                })
            }
            // postValue is used because this may run off the main thread. LiveData allows
            // postValue from any thread.
            viewModel.state.postValue(Resource.success(p))
        } catch (e: BaseLocalizedException) {
            val group = Group()
            val u = UserList()
            // Placeholder row for the error state
            u.add(User("-2").apply {
                itemType = -2
            })
            val p = GroupProfile(group, u)
            // Observers receive the one-row error list as data alongside the code and message.
            viewModel.state.postValue(Resource.error(e.code, e.message, data = p))
        } finally {
            m.unlock()
        }
    }
}
