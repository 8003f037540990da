package search

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.showDelayedMessage
import com.jalriren.chat.dating.massenger.view.MainActivity
import kotlinx.coroutines.launch

/**
 * The drawer's search field (the online users), the role app.bridge.DelegatingHandler played for
 * MainActivity (that merged class can't compile): the first change only marks the field, later
 * changes restart the delayed search, and a submitted query searches at once.
 */
class DrawerSearchListener(private val activity: MainActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        with(activity) {
            if (binding.includedContent.searchView.tag == true) {
                // The running search is cancelled before a new one starts, so at most one runs.
                jobHolder?.cancel(null)
                jobHolder = lifecycleScope.launch { showDelayedMessage(newText ?: "") }
                return true
            }
            binding.includedContent.searchView.tag = true
            return false
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        MainActivity.onSearchSubmit(activity, query, false)
        return true
    }
}
