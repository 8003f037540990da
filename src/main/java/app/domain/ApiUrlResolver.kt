package app.domain

import app.core.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * LauncherActivity's server discovery (kind 2), started on the app scope at every launch. The
 * server here is a setting (AppContextHolder.baseUrl(), the massenger.baseUrl property), so there
 * are no candidate servers to probe: it reads that URL, which every API call then uses.
 */
class ApiUrlResolver(private val kind: Int, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppContextHolder.baseUrl()
    }
}
