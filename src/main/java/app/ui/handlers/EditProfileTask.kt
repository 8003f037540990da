/*
 * Runs one of five view model actions for the profile editing screen, chosen by an integer id, as
 * a no-argument callback. Id 0 searches places with the current name text, 1 and 3 launch
 * coroutines in the view model's scope, and any other id refreshes places. Id 2 first appends a
 * placeholder to the current filtered list, then filters again.
 */
package app.ui.handlers

import androidx.lifecycle.viewModelScope
import app.profile.FilterListCoroutine
import app.profile.FilteredItemList
import app.profile.ParseInputCoroutine
import app.profile.ProfileAvatarLoader
import com.jalriren.chat.dating.massenger.model.entity.Name
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.EditProfileActivity
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain callback is expected, as
 * EditProfileClickListener does for the list adapter.
 */
class EditProfileTask(
    val activity: EditProfileActivity,
    val actionId: Int
) : () -> Unit {

    override fun invoke() {
        val b = activity
        when (actionId) {
            0 -> {
                val nameText = b.nameText
                val viewModel = b.viewModel
                viewModel.searchPlaces(nameText)
            }
            1 -> {
                val viewModel = b.viewModel
                val nameText = b.nameText
                val coroutine = ParseInputCoroutine(nameText, viewModel)
                val context = viewModel.viewModelScope
                context.launch(viewModel.scope, block = coroutine)
            }
            2 -> {
                val viewModel = b.viewModel
                val nameText = b.nameText
                // Nothing happens unless the progress LiveData holds data with a non-empty item
                // list.
                val licenseText = viewModel.progress
                val resourceOk = licenseText.value
                if (resourceOk != null) {
                    val ownerUserWrapper = resourceOk.data
                    if (ownerUserWrapper != null) {
                        val filteredItems = ownerUserWrapper.items
                        if (!filteredItems.isNullOrEmpty()) {
                            // Append a placeholder item of type -4 at the end of the list
                            val item = Name("-4")
                            item.itemType = -4
                            // The list with the placeholder is published at once as success with a
                            // false flag, while FilterListCoroutine gets the original list without
                            // it; for example, 3 items become 4 shown.
                            val checks = filteredItems + listOf(item)
                            val resultSuccess = Resource.success(FilteredItemList(checks, false))
                            licenseText.value = resultSuccess
                            val coroutine = FilterListCoroutine(nameText, filteredItems, viewModel)
                            val context = viewModel.viewModelScope
                            context.launch(viewModel.scope, block = coroutine)
                        }
                    }
                }
            }
            3 -> {
                val viewModel = b.viewModel
                val coroutine = ProfileAvatarLoader(viewModel)
                val context = viewModel.viewModelScope
                // ProfileAvatarLoader.load runs as the coroutine body, using the view model's
                // scope value as the context.
                context.launch(viewModel.scope) { coroutine.load() }
            }
            else -> {
                val viewModel = b.viewModel
                viewModel.refreshPlaces()
            }
        }
    }
}
