package app.profile

import app.api.ApiClient
import app.api.AuthApi
import app.api.ChatApi
import app.api.MediaApi
import app.chat.tasks.MessageUploadContinuation

/*
 * Request bodies of SuspendTask.kt that nothing in the app calls and whose APIs are missing
 * (MediaApi.checkMarket, PurchaseViewModel.enabled, AccountReqBody with AuthApi.updateAccounts,
 * AuthApi.deleteItems, ClientMessage with ChatApi.sendMessages, MessageUploadContinuation.start),
 * moved here unchanged from it so that SuspendTask.kt joins with the cycle. Listed: can't compile.
 */

suspend fun playMedia(vm: PurchaseViewModel) =
    ApiClient.createService(MediaApi::class.java).checkMarket("play", vm.enabled, "naz")

suspend fun setAccounts(it: List<AccountReqBody>) =
    ApiClient.createService(AuthApi::class.java).updateAccounts(it)

suspend fun deleteItems(it: Array<String>) =
    ApiClient.createService(AuthApi::class.java).deleteItems(it)

suspend fun sendItems(it: List<ClientMessage>) =
    ApiClient.createService(ChatApi::class.java).sendMessages(it)

suspend fun uploadMessage(it: MessageUploadContinuation) =
    it.start()
