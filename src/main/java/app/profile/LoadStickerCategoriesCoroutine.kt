/*
 * Fetches sticker categories through ApiClient.refreshSession and stores the returned array in the
 * view model's pendingState.
 */
package app.profile

import app.errors.BaseLocalizedException
import app.api.ApiClient
import app.api.StartupCoroutine

import com.jalriren.chat.dating.massenger.model.entity.LottieStickerCategory

suspend fun loadStickerCategories(viewModel: ChatViewModel) {
    try {
        viewModel.pendingState.value =
            ApiClient.refreshSession(
                StartupCoroutine(1, 2, null),
            ) as Array<LottieStickerCategory>
    } catch (e: BaseLocalizedException) {
        // Only localized API errors are caught here, and pendingState then keeps its previous
        // value.
        e.printStackTrace()
    }
}
