package search

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.DelayedQueryTask
import app.ui.handlers.showDelayedAlert
import com.jalriren.chat.dating.massenger.view.MainActivity
import com.jalriren.chat.dating.massenger.view.RequestActivity
import kotlinx.coroutines.launch

/**
 * A screen's search field. Kind 4 (the main screen's chats): each change or submit restarts a
 * short wait (showDelayedAlert) before the stored chats are searched by name, so typing doesn't
 * search on every key (the drawer's online list searches the server, DrawerSearchListener).
 * Kind 5 (requests screen): each change restarts DelayedQueryTask, which filters the requests list
 * after a short wait.
 */
class QueryListener(private val kind: Int, private val host: Any) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        when (kind) {
            4 -> with(host as MainActivity) {
                jobHolder?.cancel(null)
                jobHolder = lifecycleScope.launch { showDelayedAlert(query ?: "") }
            }
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        when (kind) {
            4 -> with(host as MainActivity) {
                jobHolder?.cancel(null)
                jobHolder = lifecycleScope.launch { showDelayedAlert(newText ?: "") }
            }
            5 -> with(host as RequestActivity) {
                helper?.cancel(null)
                helper = lifecycleScope.launch(block = DelayedQueryTask(this, newText ?: ""))
            }
        }
        return true
    }
}
