/*
 * Waits 400 ms, then calls the chat view model's loadGroupInfo with -4 and the text, turning an
 * empty string into null so blank and missing input reach it alike.
 */
package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedChatSubmitTask(val activity: ChatActivity, val text: String?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(400L)
        val viewModel = this.activity.viewModel
        var str = this.text
        if (str != null && str.length == 0) {
            str = null
        }
        viewModel.loadGroupInfo(-4, str)
    }
}
