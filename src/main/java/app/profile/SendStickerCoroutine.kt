package app.profile

import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Sends a sticker tapped on the emoji popup's sticker page (MessagingKey kind 4): a type-16 message
 * whose mediaPath is the sticker's animation file (the sticker rows, StickerMessageHolder and
 * LottieMessageHolder, play it from there). It is stored and shown as the chat's other sends are
 * (uploadMessage), then sent (sendMessage); a sticker lives on the server already, so nothing is
 * uploaded.
 */
class SendStickerCoroutine(private val viewModel: ChatViewModel, private val path: String) {

    suspend operator fun invoke() {
        // The view model's mutex keeps this send from interleaving with the other sends.
        viewModel.mutex.withLock {
            try {
                val message = viewModel.uploadMessage(Message(type = 16, mediaPath = path))
                viewModel.sendMessage(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/** SendStickerCoroutine launched as the chat's text send is (PrepareMessageJob), for the Java sticker listener. */
fun sendSticker(viewModel: ChatViewModel, path: String): Job =
    App.applicationScope.launch(viewModel.dispatcher) { SendStickerCoroutine(viewModel, path)() }
