package app.avatar3

import D7.BaseContactActivity

import G8.ChatMessage

import I5.BuilderOptions
import I5.StyleBuilder

import K8.ValueSource

import T4.ConfigListener
import T4.ConfigSettings

import U4.AttributeUtils
import U4.Preconditions2

import W4.AppContextHolder
import W4.SessionManager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import ca.HttpResponse

import com.aghajari.emojiview.sticker.Sticker
import com.aghajari.rlottie.AXrLottieImageView
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.b3
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.view.ChatActivity

import d5.FlagRegistry
import d5.TraceTrimmer

import app.async.state.ComponentFactory
import app.async.state.ConfigSubscriber

import f4.ConfigDefaults

import h4.ConfigManager

import app.event.Encoding

import k5.Styleable

import n1.StringUtils

import R2.AnimationSource

import t6.ValueConverter

import app.core2.ComponentHolder

import imagelabel.LabelerFactory
import imagelabel.TaskContext

import i7.ComponentSource

class ChatNavigationHelper : ValueSource, TraceTrimmer, ComponentFactory, ValueConverter {
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    constructor(context: Context, settings: ConfigSettings?) {
        type = 5
        val destination = ConfigDefaults.instance
        // The manager is initialized with the context before getInstance is called on it.
        ConfigManager.initialize(context)
        val factory = ConfigManager.getInstance().newFactory(destination)
        // Listener 0 is subscribed only when JSON is a supported encoding; listener 1 is always
        // subscribed.
        if (ConfigDefaults.supportedEncodings.contains(Encoding("json"))) {
            ConfigSubscriber(ConfigListener(factory, 0))
        }
        ConfigSubscriber(ConfigListener(factory, 1))
    }

    /* Reads the measurement flag selected by [type]; the registry is touched first so it is initialized */
    override fun getV_String(): Any? {
        // Cases 9 and 13 can return null; the other cases throw NullPointerException when the flag
        // value is null. The else branch serves 15 and every other type, including 0, 5 and 7.
        return when (type) {
            8 -> {
                val flags = FlagRegistry.flags
                M3_2.b.get()
                (O3_2.c.b() as Boolean?)!!
            }

            9 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                b3.N.b() as String?
            }

            10 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                (b3.f0.b() as Long?)!!
            }

            11 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                (b3.m.b() as Long?)!!
            }

            12 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                (b3.q.b() as Long).toInt()
            }

            13 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                b3.b0.b() as String?
            }

            14 -> {
                val flags = FlagRegistry.flags
                val holder = G3_2.b.a.a as H3_2
                (I3_2.a.b() as Boolean?)!!
            }

            else -> {
                val flags = FlagRegistry.flags
                M3_2.b.get()
                (O3_2.e.b() as Boolean?)!!
            }
        }
    }

    override fun getTracePayload(message: ChatMessage): Any? {
        return message.payload
    }

    /* Keeps the first and last 512 frames of traces longer than 1024 frames */
    override fun trimStackTrace(stackTraceElementArr: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of exactly 1024 frames is returned as the same array, not a copy.
        if (stackTraceElementArr.size <= 1024) {
            return stackTraceElementArr
        }
        val obj = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTraceElementArr, 0, obj, 0, 512)
        // For 2000 frames this copies indices 0..511 and then 1488..1999 into slots 512..1023.
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.size - 512, obj, 512, 512)
        // Both copies together fill all 1024 slots, so requireNoNulls does not throw here.
        return obj.requireNoNulls()
    }

    override fun create(componentHolder: ComponentHolder): TaskContext {
        return TaskContext(
            componentHolder.get(LabelerFactory::class.java) as LabelerFactory?,
            componentHolder.get(ComponentSource::class.java) as ComponentSource?
        )
    }

    companion object {
        @JvmField
        var instance: ChatNavigationHelper? = null

        /**
         * Types 8 to 15 each choose a branch in getV_String.
         */
        @JvmField
        val BOOLEAN_FLAG = ChatNavigationHelper(8)

        @JvmField
        val STRING_FLAG = ChatNavigationHelper(9)

        @JvmField
        val LONG_FLAG = ChatNavigationHelper(10)

        @JvmField
        val OTHER_LONG_FLAG = ChatNavigationHelper(11)

        @JvmField
        val INT_FLAG = ChatNavigationHelper(12)

        @JvmField
        val OTHER_STRING_FLAG = ChatNavigationHelper(13)

        @JvmField
        val ALT_BOOLEAN_FLAG = ChatNavigationHelper(14)

        @JvmField
        val OTHER_BOOLEAN_FLAG = ChatNavigationHelper(15)

        @JvmStatic
        fun createCalendarItemStyle(context: Context, styleResId: Int): ChatNavigationHelper {
            // A styleResId of 0 is rejected before any attributes are obtained.
            Preconditions2.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val array = context.obtainStyledAttributes(styleResId, Styleable.calendarItem)
            // Attribute indices are read as left 0, top 2, right 1, bottom 3, which is not the
            // order Rect takes them in.
            val left = array.getDimensionPixelOffset(0, 0)
            val top = array.getDimensionPixelOffset(2, 0)
            val right = array.getDimensionPixelOffset(1, 0)
            val bottom = array.getDimensionPixelOffset(3, 0)
            val rect = Rect(left, top, right, bottom)
            AttributeUtils.readAttribute(context, array, 4)
            AttributeUtils.readAttribute(context, array, 9)
            AttributeUtils.readAttribute(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            StyleBuilder.create(context, array.getResourceId(5, 0), array.getResourceId(6, 0), BuilderOptions(0)).build()
            // All reads from the array happen above this line, because the array must not be used
            // after recycle.
            array.recycle()
            val style = ChatNavigationHelper(7)
            Preconditions2.checkValue(rect.left)
            Preconditions2.checkValue(rect.top)
            Preconditions2.checkValue(rect.right)
            Preconditions2.checkValue(rect.bottom)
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
            // The keyboard is hidden and focus cleared only when the context is an Activity; other
            // contexts skip straight to building the intent.
            if (context is Activity) {
                val activity = context
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        currentFocus.windowToken,
                        0
                    )
                }
                // Focus is read again after the keyboard is hidden instead of reusing
                // currentFocus.
                if (activity.currentFocus != null) {
                    activity.currentFocus!!.clearFocus()
                }
            }
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("contact", contact)
            intent.putExtra("focusGroupMsgUid", str)
            intent.putExtra("loadGroupInfoRemote", z)
            // Masks the night bits of uiMode (48 is the night mask, 32 is night-yes); infix and
            // binds tighter than ==, so this is (uiMode and 48) == 32.
            val z2 = context.resources.configuration.uiMode and 48 == 32

            intent.putExtra("isDarkTheme", z2)
            return intent
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): ChatNavigationHelper {
            // @Synchronized makes concurrent first calls create only one instance.
            if (instance == null) {
                instance = ChatNavigationHelper(0)
            }
            return instance!!
        }

        @JvmStatic
        fun isHopByHopHeader(str: String?): Boolean {
            // Returns true only when str matches none of the eight names, ignoring case; a null
            // str also returns true.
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

        @JvmStatic
        fun playStickerAnimation(view: View?, sticker: Sticker?) {
            if (view is AXrLottieImageView) {
                val appContext = App.appContext
                val stickerDirectory = AppContextHolder.stickerDirectory()
                val data = sticker?.data
                // A null sticker, or data that is not a String, makes this cast throw.
                val path = StringUtils.concat(stickerDirectory, data as String)
                val imageView: AXrLottieImageView = view
                val handler: Handler = com.aghajari.rlottie.c_2.m0
                val source = AnimationSource(path)
                source.setCacheKey(path)
                source.repeatCount = -1
                imageView.d(com.aghajari.rlottie.c_2(source))
                imageView.b()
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
            // context is a BaseContactActivity.
            if (contact.uid == SessionManager.uid) {
                if (context is BaseContactActivity) {
                    context.showMessage(R.string.name_of_contact)
                }
                return
            }
            context.startActivity(createChatIntent(context, contact, str, z))
        }

        @JvmStatic
        fun openChatWithOptions(context: Context, contact: Contact, str: String?, i: Int) {
            // Bit 4 of i drops str; loadGroupInfoRemote is always false on this path.
            openChat(context, contact, if (i and 4 != 0) null else str, false)
        }

        /**
         * Returns the response without its body.
         */
        @JvmStatic
        fun stripPayload(httpResponse: HttpResponse?): HttpResponse? {
            var httpResponse = httpResponse
            // A null response, or one with no body, is returned as the same object.
            if (httpResponse?.body != null) {
                val builder = httpResponse.newBuilder()
                builder.body = null
                httpResponse = builder.build()
            }
            return httpResponse
        }
    }
}
