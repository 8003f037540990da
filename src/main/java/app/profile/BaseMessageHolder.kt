/*
 * Dispatches on an integer kind to one of eight API calls, each getting its service from
 * ApiClient.createService and reading its arguments from the untyped values c and d. Kinds 0 and 5
 * pass the coroutine continuation straight to the API method, while the others call suspend
 * methods directly. The result comes back untyped, so callers must cast it to the response they
 * expect.
 */
package app.profile

import app.api.ApiClient
import app.api.AuthApi
import app.api.ChatApi
import app.api.CommentApi
import app.api.OtpApi
import app.api.PaymentApi
import app.api.UserApi
import com.google.gson.Gson
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.PurchaseResult
import com.jalriren.chat.dating.massenger.model.entity.User
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import retrofit2.Response

// Runs one of several suspend request bodies, chosen by kind.
class BaseMessageHolder(private val kind: Int, private val c: Any?, private val d: Any?) {
    /** The callers' other form: its two values, the continuation slot (unused) and the kind last. */
    constructor(c: Any?, d: Any?, cont: Any?, kind: Int) : this(kind, c, d)

    /**
     * Each kind fixes the types expected in c and d; a mismatch throws ClassCastException.
     */
    suspend fun invoke(): Any? = when (kind) {
        // Kind 0: c is a ChatViewModel whose contact uid selects the group, and d is a String; the
        // call may suspend or return its Response at once.
        0 -> { val vm=c as ChatViewModel; val api=ApiClient.createService(UserApi::class.java); suspendCoroutineUninterceptedOrReturn<Response<List<User>>> { api.getGroupMembers(vm.getContact().uid, d as String, it) } }
        1 -> { val api=ApiClient.createService(CommentApi::class.java); val r=c as Ref.ObjectRef<Comment>; api.likeComment(r.element, (d as Comment).user_id) }
        2 -> { val api=ApiClient.createService(CommentApi::class.java); api.reportComment((c as Comment)._id, (d as ProfileViewModel3).profileUser.uid) }
        3 -> { val vm=c as ProfileViewModel3; val api=ApiClient.createService(CommentApi::class.java); api.loadComments(vm.profileUser._id, vm.nextPageToken, d as String?, 20) }
        4 -> { val api=ApiClient.createService(OtpApi::class.java); val vm=c as OtpViewModel; api.verifyCode(vm.phoneNumber, d as String) }
        // Kind 5: d is the payment base URL, used with a 60-second timeout; a null PurchaseInfo
        // still sends a PurchaseResult, with an empty product id and token.
        5 -> { val api=ApiClient.createService(PaymentApi::class.java, baseUrl=d as String, timeoutSeconds=60L); val info=c as PurchaseInfo?; val r=PurchaseResult("play", info?.productId ?: "", info?.purchaseToken ?: ""); suspendCoroutineUninterceptedOrReturn<Response<String>> { api.purchase(r, "naz", it) } }
        // Kind 6: when the flag is true, d is never read and an empty code array is sent;
        // otherwise d must be an Array<String>.
        6 -> { val api=ApiClient.createService(AuthApi::class.java); val flag=(c as Ref.BooleanRef).element; val codes=if (flag) emptyArray() else d as Array<String>; api.checkPermissions(codes, flag) }
        // Kind 7: the Comment is sent as Gson JSON, and d must be a String.
        7 -> { val api=ApiClient.createService(ChatApi::class.java); api.reportMessage(Gson().toJson(c as Comment), d as String) }
        // Kinds outside 0-7 were the R8-merged DataStore read (moved to BaseMessageHolderLibraryRoles).
        else -> throw IllegalStateException("BaseMessageHolder kind $kind")
    }
}
