/*
 * Waits 200 ms, then passes the query unchanged to the request screen view model's search, which
 * the extension at the end forwards to searchContacts.
 */
package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.RequestActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedQueryTask(val activity: RequestActivity, val query: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        this.activity.viewModel.search(this.query)
    }
}

/** The contact list's search, under the name this task calls. */
private fun app.profile.ContactListViewModel.search(query: String) = searchContacts(query)
