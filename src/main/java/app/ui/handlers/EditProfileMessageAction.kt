/*
 * A no-argument callback reacts to a Resource result for the profile editor, and actionId picks
 * the reaction. Id 0 clears the NamesAdapter's pending-load flag and hands it the resource's list
 * items. Every other id shows an error dialog built from the resource's message resource, message
 * text and format arguments.
 */
package app.ui.handlers

import app.profile.FilteredItemList
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.EditProfileActivity
import com.jalriren.chat.dating.massenger.view.adapter.NamesAdapter

class EditProfileMessageAction(
    val activity: EditProfileActivity,
    val resource: Resource<*>,
    val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                (activity.adapter as NamesAdapter).apply {
                    loadMorePending = false
                    // When data is null, or is not carrying items, the safe call passes null to
                    // restoreSelection.
                    restoreSelection((resource.data as FilteredItemList?)?.items)
                }
            }

            // Ids 1 and 2 and the else branch all make the same showErrorDialog call, so any id
            // except 0 shows an identical dialog.
            1 -> {
                showErrorDialog(
                    activity = activity,
                    messageRes = resource.msgRes,
                    message = resource.msg,
                    formatArgs = *resource.args
                )
            }

            2 -> {
                showErrorDialog(
                    activity = activity,
                    messageRes = resource.msgRes,
                    message = resource.msg,
                    formatArgs = *resource.args
                )
            }

            else -> {
                showErrorDialog(
                    activity = activity,
                    messageRes = resource.msgRes,
                    message = resource.msg,
                    formatArgs = *resource.args
                )
            }
        }
    }
}
