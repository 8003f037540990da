/*
 * Loads a contact profile while holding the view model's mutex, so it never interleaves with other
 * work on that same lock. It adds a placeholder viewer row when needed, copies the user and
 * blocked flag into the contact, and posts a menu event before the loaded profile. A
 * BaseLocalizedException becomes an error resource whose data is still a Profile, built from an
 * empty OwnerUser and a list holding one error row.
 */
package app.profile

import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.UserList
import kotlinx.coroutines.sync.withLock

class LoadProfileCoroutine(private val viewModel: ContactViewModel, private val refreshScore: Boolean) {
  suspend fun invokeSuspend() {
    viewModel.mutex.withLock {
      try {
        val profile = ApiClient.refreshSession { LoadUserCoroutine(viewModel, refreshScore).invokeSuspend() } as com.jalriren.chat.dating.massenger.model.entity.Profile
        // Placeholder item is added to the profile's own list
        val lastViewers = profile.lastViewers as MutableList<User>
        // The placeholder goes in only when the list is empty. It uses id and item type -5, and
        // its details text depends on whether the view model is a ProfileViewModel.
        if (lastViewers.isEmpty()) {
          lastViewers.add(User("-5").apply { itemType = -5; imageRes = R.drawable.ic_profile_views; titleRes = R.string.button_who_viewed_me; detailsRes = if (viewModel is ProfileViewModel) R.string.text_get_premium_see_who_viewed_me else R.string.text_get_premium_see_all_who_viewed_you })
        }
        viewModel.contact.run { user = profile.user.user; blocked = profile.user.blocked }
        viewModel.events.postValue(ShowMenuEvent())
        viewModel.mutableProfile.postValue(Resource.success(profile))
      } catch (e: BaseLocalizedException) {
        // The error row uses item type -2 and carries the exception's code as its details resource
        // and its message as details text.
        val err = User("-2").apply { itemType = -2; detailsRes = e.code; details = e.message }
        viewModel.mutableProfile.postValue(Resource.error(e.code, e.message, data = com.jalriren.chat.dating.massenger.model.entity.Profile(OwnerUser(), UserList().apply { add(err) })))
      }
    }
  }
}
