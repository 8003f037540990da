package app.ui.handlers

import android.view.View
import app.core.AppPrefs
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.ChangeNameActivity
import com.jalriren.chat.dating.massenger.view.MainActivity

class NameHistoryCallback(
    val activity: ChangeNameActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Kind 0 deletes a bio history entry, 1 deletes a name history entry, and any other value
     * handles a Resource update.
     */
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val historyItem = p1 as String
                activity.getViewModel()
                val prefs = AppPrefs.prefs.getStringSet("bioHistory", HashSet()) as Set<String>
                // Copied because the stored set must not be edited in place. Removing an absent
                // item saves the set unchanged.
                val next = HashSet(prefs)
                next.remove(historyItem)
                AppPrefs.prefs.edit().putStringSet("bioHistory", next).apply()

                val target = activity.binding.bioInput.text
                // Puts the current text back and places the caret at its end.
                activity.binding.bioInput.setText(target)
                activity.binding.bioInput.setSelection(target.length)
            }
            1 -> {
                val nameItem = p1 as String
                activity.getViewModel()
                val prefs = AppPrefs.prefs.getStringSet("nameHistory", HashSet()) as Set<String>
                val next = HashSet(prefs)
                next.remove(nameItem)
                AppPrefs.prefs.edit().putStringSet("nameHistory", next).apply()

                val target = activity.binding.nameInput.text
                activity.binding.nameInput.setText(target)
                activity.binding.nameInput.setSelection(target.length)
            }
            else -> {
                val response = p1 as Resource

                when (response.status) {
                    Resource.Status.LOADING -> {
                        // The progress dialog is dismissed only on success. The error path leaves
                        // it to handleAuthResult.
                        BaseActivity.showProgressDialog(activity)
                        activity.binding.hintText.visibility = View.GONE
                    }
                    Resource.Status.SUCCESS -> {
                        activity.dialog?.dismiss()
                        activity.binding.hintText.visibility = View.GONE
                        val intent = android.content.Intent(activity, MainActivity::class.java)
                        // Clearing the task means Back from MainActivity does not return to this
                        // screen.
                        intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                    }
                    Resource.Status.ERROR -> {
                        // Errors go to handleAuthResult with a ResourceHandler of kind 1 built
                        // from the same response.
                        activity.handleAuthResult(response.msgRes, ResourceHandler(response, activity, 1))
                    }
                }
            }
        }

        return kotlin.Unit
    }
}
