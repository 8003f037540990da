/*
 * Groups unrelated static helpers: opening the chat screen, reading a Material calendar item
 * style, a lazily made shared instance, an HTTP header name check, looping a Lottie sticker,
 * trimming stack traces and dropping a response body. The chat path runs from openChatWithOptions
 * to openChat to createChatIntent, which hides the keyboard before it builds the intent. Instances
 * carry only an integer type. The shared instance field is the only shared state; getInstance
 * fills it once under the companion lock, though the public field can also be written directly.
 */
package app.avatar3

import app.core.AppContextHolder
import app.core.SessionManager
import app.ui.handlers.BaseActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.util.Preconditions

import com.aghajari.emojiview.sticker.Sticker
import com.aghajari.rlottie.AXrLottieDrawable
import com.aghajari.rlottie.AXrLottieImageView
import com.google.android.material.resources.MaterialResources
import com.google.android.material.shape.ShapeAppearanceModel
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.view.ChatActivity

import okhttp3.Response

class ChatNavigationHelper {
    /**
     * Set once in the constructor; the companion gives 7 from createCalendarItemStyle and 0 from
     * getInstance.
     */
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Arrays of 1024 or fewer elements come back as the same array; longer ones keep the first 512
     * and last 512, so 3000 elements give indices 0–511 followed by 2488–2999.
     */
    fun trimStackTrace(stackTraceElementArr: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTraceElementArr.size <= 1024) {
            return stackTraceElementArr
        }
        val obj = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTraceElementArr, 0, obj, 0, 512)
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.size - 512, obj, 512, 512)
        // The two copies fill all 1024 slots, so this check finds no nulls.
        return obj.requireNoNulls()
    }


    companion object {
        @JvmField
        var instance: ChatNavigationHelper? = null

        /**
         * Rejects a zero style id, then reads insets from attribute indices 0 (left), 2 (top), 1
         * (right) and 3 (bottom), with 0 as the default. It also reads colors, a size and a shape
         * model, and returns a helper of type 7; a negative inset throws IllegalArgumentException.
         */
        @JvmStatic
        fun createCalendarItemStyle(context: Context, styleResId: Int): ChatNavigationHelper {
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val array = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem)
            val left = array.getDimensionPixelOffset(0, 0)
            val top = array.getDimensionPixelOffset(2, 0)
            val right = array.getDimensionPixelOffset(1, 0)
            val bottom = array.getDimensionPixelOffset(3, 0)
            val rect = Rect(left, top, right, bottom)
            MaterialResources.getColorStateList(context, array, 4)
            MaterialResources.getColorStateList(context, array, 9)
            MaterialResources.getColorStateList(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            ShapeAppearanceModel.builder(context, array.getResourceId(5, 0), array.getResourceId(6, 0)).build()
            // Recycled before the inset checks, so the attributes are released even when a check
            // throws.
            array.recycle()
            val style = ChatNavigationHelper(7)
            Preconditions.checkArgumentNonnegative(rect.left)
            Preconditions.checkArgumentNonnegative(rect.top)
            Preconditions.checkArgumentNonnegative(rect.right)
            Preconditions.checkArgumentNonnegative(rect.bottom)
            return style
        }

        /* ---------------ChatActivity ---------------*/

        @JvmStatic
        fun createChatIntent(
            context: Context,
            contact: Contact?,
            str: String?,
            z: Boolean
        ): Intent {
            // Only an Activity has a focused view to hide the keyboard from; other contexts go
            // straight to building the intent.
            if (context is Activity) {
                val activity = context
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        currentFocus.windowToken,
                        0
                    )
                }
                // Focus is read again after the keyboard is hidden, and the view that holds it
                // then is cleared.
                if (activity.currentFocus != null) {
                    activity.currentFocus!!.clearFocus()
                }
            }
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("contact", contact)
            intent.putExtra("focusGroupMsgUid", str)
            intent.putExtra("loadGroupInfoRemote", z)
            // Masks uiMode with the night-mode bits (0x30) and compares with night-yes (0x20);
            // uiMode 0x21 gives 0x20, so the dark flag is true.
            val z2 = context.resources.configuration.uiMode and 48 == 32

            intent.putExtra("isDarkTheme", z2)
            return intent
        }

        /**
         * Synchronized on the companion, so concurrent first calls still create only one type-0
         * instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ChatNavigationHelper {
            if (instance == null) {
                instance = ChatNavigationHelper(0)
            }
            return instance!!
        }

        /**
         * True only when the name equals none of the eight listed names, ignoring case.
         * "keep-alive" gives false and "Content-Type" gives true; null equals none of them, so it
         * gives true.
         */
        @JvmStatic
        fun isHopByHopHeader(str: String?): Boolean {
            return (!"Connection".equals(str, ignoreCase = true) && !"Keep-Alive".equals(
                str,
                ignoreCase = true
            ) && !"Proxy-Authenticate".equals(str, ignoreCase = true) && !"Proxy-Authorization".equals(
                str,
                ignoreCase = true
            ) && !"TE".equals(str, ignoreCase = true) && !"Trailers".equals(
                str,
                ignoreCase = true
            ) && !"Transfer-Encoding".equals(str, ignoreCase = true) && !"Upgrade".equals(
                str,
                ignoreCase = true
            ))
        }

        /**
         * Acts only on an AXrLottieImageView. The file path is the sticker directory followed by
         * the sticker data read as a String, and that path is also the cache key. A repeat count
         * of -1 keeps the animation looping.
         */
        @JvmStatic
        fun playStickerAnimation(view: View?, sticker: Sticker<*>?) {
            if (view is AXrLottieImageView) {
                val appContext = App.appContext
                val stickerDirectory = AppContextHolder.stickerDirectory()
                val data = sticker?.data
                val path = stickerDirectory + data as String
                val imageView: AXrLottieImageView = view
                val handler: Handler = Handler(Looper.getMainLooper())
                val source = AXrLottieDrawable.Builder(path)
                source.cacheKey = path
                source.repeatCount = -1
                imageView.setLottieDrawable(AXrLottieDrawable(source))
                imageView.playAnimation()
            }
        }

        /**
         * Opens the chat; a chat with the current user's own uid is not opened.
         */
        @JvmStatic
        fun openChat(
            context: Context, contact: Contact, str: String?,
            z: Boolean,
        ) {
            // Opening a chat with your own uid starts nothing; the message is shown only when the
            // context is a BaseActivity.
            if (contact.uid == SessionManager.uid) {
                if (context is BaseActivity) {
                    context.showMessage(R.string.name_of_contact)
                }
                return
            }
            context.startActivity(createChatIntent(context, contact, str, z))
        }

        @JvmStatic
        fun openChatWithOptions(context: Context, contact: Contact, str: String?, i: Int) {
            // Bit 4 of i drops the focus uid: i=6 passes null, while i=3 passes str. Remote group
            // loading is always off.
            openChat(context, contact, if (i and 4 != 0) null else str, false)
        }

        /**
         * Returns the response without its body.
         */
        @JvmStatic
        fun stripPayload(httpResponse: Response?): Response? {
            var httpResponse = httpResponse
            // A null response, or one without a body, is returned as it is; otherwise a copy is
            // built with a null body.
            if (httpResponse?.body != null) {
                val builder = httpResponse.newBuilder()
                builder.body(null)
                httpResponse = builder.build()
            }
            return httpResponse
        }
    }
}
