/*
 * Checks that AvatarUtils.setAvatars turns two image URLs into one collage bitmap on an
 * AvatarView. A user is registered on StubServer, two 8×8 PNGs are uploaded as its avatars, and
 * each returned path is joined to the server's base URL. The view is laid out at 96×96 in an
 * activity before loading. The test then polls until the view has a drawable and inspects the draw
 * calls that the shadow bitmap records.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.FrameLayout
import app.server.StubServer
import com.google.gson.JsonObject
import io.getstream.avatarview.AvatarView
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A group's avatars load into its AvatarView as one collage (app/avatar2 through Coil), from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvatarCollageTest {
    /**
     * The server starts when the test object is built; JUnit builds one object per test, so each
     * test has its own server, stopped in tearDown.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun twoAvatarsAreDrawnIntoOneSquareOfTheViewsSize() {
        val store = server.store()
        store.requestCode("+989120000021")
        val token = store.verifyCode("+989120000021", store.issuedCode("+989120000021")).get("registerToken").asString
        val uid = store.register(token, JsonObject())["user"].asJsonObject["uid"].asString
        // addAvatar answers with a path, so it is joined to baseUrl() to form a full URL.
        val urls = listOf(store.addAvatar(uid, png()), store.addAvatar(uid, png())).map { server.baseUrl() + it }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AvatarView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, 96, 96) })
        // The view is laid out at 96×96 and the looper idled, so the view has its size before
        // setAvatars runs.
        shadowOf(Looper.getMainLooper()).idle()

        AvatarUtils.setAvatars(view, urls)
        val end = System.currentTimeMillis() + 15_000
        // Loading finishes off the main thread, so each round idles the looper to deliver the
        // result, for up to 15 s of wall time.
        while (view.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // One square of the view's size, the two avatars drawn into its left and right halves
        val collage = (view.drawable as BitmapDrawable).bitmap
        assertEquals(96, collage.width)
        assertEquals(96, collage.height)
        // The shadow bitmap's description lists each bitmap drawn into it with its position. 48 is
        // half of 96, so the second tile starts at the middle.
        val tiles = shadowOf(collage).description.lines().filter { it.startsWith("Bitmap at") }
        assertEquals(listOf(true, true), listOf(tiles[0].contains(" at (0,0) with height=96"), tiles[1].contains(" at (48,0) with height=96")))
    }
}
