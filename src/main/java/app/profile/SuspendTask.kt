/*
 * Top-level suspend helpers that each build a Retrofit service through ApiClient.createService and
 * make one request, returning its Response. Calls that take the continuation as a trailing
 * parameter go through suspendCoroutineUninterceptedOrReturn, which passes the caller's
 * continuation straight on and returns the method's result unchanged. The only shared state read
 * is AppPrefs tokens and view-model fields, read at call time.
 */
package app.profile

import app.api.ApiClient
import app.api.AuthApi
import app.api.ChatApi
import app.api.CommentApi
import app.api.PaymentApi
import app.api.RegisterApi
import app.api.UserApi
import app.core.AppPrefs
import com.jalriren.chat.dating.massenger.model.entity.BankPayment
import com.jalriren.chat.dating.massenger.model.entity.VerifyPaymentResult
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Product
import com.jalriren.chat.dating.massenger.model.entity.RegisterReqBody
import kotlin.jvm.internal.Ref.ObjectRef
import com.jalriren.chat.dating.massenger.model.entity.GroupProfile
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.Item

/**
 * ObjectRef is a mutable box, so the comment sent is whatever holder.element holds when this runs.
 */
suspend fun sendComment(holder: ObjectRef<Comment>) =
    ApiClient.createService(CommentApi::class.java).addComment(holder.element, "")
suspend fun editComment(it: Comment) =
    ApiClient.createService(CommentApi::class.java).editComment(it.also { it.text = ""}, "")
/**
 * A non-null commentId selects that comment's page, otherwise the likers of userId; both ask for
 * 20 per page, e.g. commentId null and pageIndex 3 gives getLikers(userId, 3, 20).
 */
suspend fun loadComments(vm: CommentListViewModel): Response<PagingResult<User>> {
    return vm.commentId?.let {
        ApiClient.createService(CommentApi::class.java).getComments(it, vm.pageIndex, 20)
    } ?: suspendCoroutineUninterceptedOrReturn { ApiClient.createService(UserApi::class.java).getLikers(vm.userId, vm.pageIndex, 20, it) }
}

/**
 * Authenticates with the stored purchaseToken, falling back to an empty string when it is missing,
 * and allows 60 seconds for the call.
 */
suspend fun startPayment(it: Product) =
    ApiClient.createService(PaymentApi::class.java,
            AppPrefs.prefs.getString("purchaseToken", "") ?: "", timeoutSeconds = 60
    ).let { api -> suspendCoroutineUninterceptedOrReturn<Response<BankPayment>> { c -> api.createPayment(it.amount, it.callbackUrl, it.title, c) } }
/**
 * Uses the token carried by the payment itself, not the stored preference.
 */
suspend fun verifyBankPayment(it: BankPayment) =
    ApiClient.createService(PaymentApi::class.java,
            it.purchaseToken, timeoutSeconds = 60
    ).let { api -> suspendCoroutineUninterceptedOrReturn<Response<VerifyPaymentResult>> { c -> api.verifyPaymentV2(it.url, c) } }

suspend fun loadGroupInfo(vm: GroupViewModel) =
    suspendCoroutineUninterceptedOrReturn<Response<GroupProfile>> { ApiClient.createService(UserApi::class.java).getGroupProfile(vm.group.uid, vm.group.isPrivate, it) }

/**
 * Any null link in the profile chain sends an empty id.
 */
suspend fun toggleLikeOfOwner(vm: ProfileViewModel2) =
    suspendCoroutineUninterceptedOrReturn<Response<Boolean>> { ApiClient.createService(UserApi::class.java).toggleLike(vm.profile.value?.data?.user?._id ?: "", it) }

suspend fun register(body: RegisterReqBody) =
    ApiClient.createService(RegisterApi::class.java,
            AppPrefs.prefs.getString("registerToken", "") ?: ""
    ).register(body, "naz")

/**
 * itemCount serves as the offset, so each call asks for the next 10 items.
 */
suspend fun fetchItems(vm: ItemsViewModel) =
    ApiClient.createService(AuthApi::class.java).getItems(vm.itemCount, 10)

/** FetchListJob's request (kind 12 of the merged request): the selected chats or messages are reported. */
@Suppress("UNUSED_PARAMETER")
fun SuspendTask(items: List<Item>, completion: Any?, kind: Int): suspend () -> Response<Boolean> =
    { ApiClient.createService(ChatApi::class.java).sendItems(ArrayList<Any?>(items)) }
