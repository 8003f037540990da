/*
 * Maps chat session states onto the view model's _status LiveData and its connection hooks.
 * Connecting posts loading and calls onConnecting, and Connected posts success(true) and calls
 * onConnected. ConnectionFailed is sorted by its code before onConnectionFailed is called. Any
 * other SessionState throws NoWhenBranchMatchedException.
 */
package app.profile

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.chat.sync.ChatSocketHandler
import app.errors.BaseLocalizedException
import app.core.AppPrefs
import chat.Connected
import chat.Connecting
import chat.ConnectionFailed
import chat.SessionState
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SessionStateCollector(val viewModel: SessionStatusViewModel) : FlowCollector<SessionState> {

    override suspend fun emit(value: SessionState) {
        val vm = viewModel
        val status = vm._status
        if (value is Connecting) {
            status.i(Resource.loading())
            vm.onConnecting()
        } else if (value is Connected) {
            status.i(Resource.success(true))
            vm.onConnected()
        } else if (value is ConnectionFailed) {
            val code = value.code
            // 400 launches reconnectSession without posting a status. 401 clears both login flags
            // and posts -2, 423 posts -3, and any other code posts chat_fail_unknown.
            if (code != 400) {
                if (code != 401) {
                    if (code != 423) {
                        status.i(Resource.error(R.string.chat_fail_unknown, null))
                    } else {
                        status.i(Resource.error(-3, null))
                    }
                } else {
                    AppPrefs.prefs.edit { putBoolean("loggedChat", false) }
                    AppPrefs.prefs.edit { putBoolean("loggedAccount", false) }
                    status.i(Resource.error(-2, null))
                }
            } else {
                vm.viewModelScope.launch(vm.dispatcher) {
                    vm.reconnectSession()
                }
            }
            vm.onConnectionFailed()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * The collector's view model is BaseListViewModel, which supplies _status, dispatcher and the
 * three connection hooks.
 */
typealias SessionStatusViewModel = BaseListViewModel

/** postValue of a status under the name the collector calls. */
@Suppress("UNCHECKED_CAST")
fun MutableLiveData<*>.i(value: Resource<Any?>) = (this as MutableLiveData<Any?>).postValue(value)

/** A 400 from the socket: the tokens are refreshed, then the socket connects again; a failed refresh is posted. */
suspend fun BaseListViewModel.reconnectSession() {
    try {
        // Tokens are refreshed before reconnecting. If the refresh throws BaseLocalizedException,
        // the reconnect is skipped and its code, message and args are posted to _status.
        ApiClient.refreshTokens()
        ChatSocketHandler.reconnect()
    } catch (e: BaseLocalizedException) {
        _status.i(Resource.error(e.code, e.message, *e.args))
    }
}
