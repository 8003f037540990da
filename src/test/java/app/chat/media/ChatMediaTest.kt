/*
 * Runs the chat screen's media paths end to end against StubServer. setUp signs up two users and
 * stores the first one's tokens and owner session in the app. It connects the second user through
 * its own socket.io client, whose pvMessage events fill peerMessages. Each test opens ChatActivity
 * on a chat with the second user and drives one media path through the UI: a voice note, a camera
 * photo, a refused photo, a video, a crop, a wallpaper or a sticker. Most then wait on received()
 * and check the message type and the file kept in the server's store. tearDown closes both sockets
 * and stops the server.
 */
package app.chat.media

import com.jalriren.chat.dating.massenger.signUp
import com.jalriren.chat.dating.massenger.waitFor
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import app.avatar3.ChatNavigationHelper
import app.chat.adapter.AudioController
import app.chat.adapter.StickerMessageHolder
import app.chat.sync.ChatSocketHandler
import app.chat.ui2.MediaPickerFragment
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import app.core.SessionManager
import app.server.StubServer
import app.sticker.CategoryData
import com.aghajari.emojiview.listener.OnStickerActions
import com.aghajari.emojiview.view.AXStickerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.mlkit.vision.label.ImageLabel
import com.google.mlkit.vision.label.ImageLabeling
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.model.entity.Theme_
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.view.CameraActivity
import com.jalriren.chat.dating.massenger.view.ChatActivity
import com.jalriren.chat.dating.massenger.view.CropPhotoActivity
import io.socket.client.IO
import io.socket.client.Socket
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The chat screen's media against the stand-in server, the app signed in as one user and a
 * plain socket.io client as the other. App opens the ObjectBox store (x86-64 only).
 */
@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {
    private lateinit var server: StubServer
    private lateinit var other: JsonObject
    /**
     * Filled on the socket's thread and drained by received() on the test thread, so a blocking
     * queue hands messages between them.
     */
    private val peerMessages = LinkedBlockingQueue<Message>()
    /**
     * Nullable because it is only set once setUp connects it.
     */
    private var peer: Socket? = null



    @Before
    fun setUp() {
        server = StubServer.start()
        val mine = signUp(server, "+989120000001", "Me")
        other = signUp(server, "+989120000002", "Other")
        // commit writes the tokens synchronously, so they are in place before the activity makes
        // its first calls.
        AppPrefs.prefs.edit().putString("accessToken", mine["accessToken"].asString)
            .putString("refreshToken", mine["refreshToken"].asString).commit()
        // The owner screens the photos it sends in private chats for porn.
        SessionManager.save(OwnerUser().also {
            it.user = Gson().fromJson(mine["user"], User::class.java)
            it.filterPvNsfw = true
            it.filterPornImages = true
        })
        val options = IO.Options()
        options.auth = mapOf("token" to other["accessToken"].asString)
        // The peer gets a connection of its own rather than one shared with the app, which is
        // signed in as the other user.
        options.forceNew = true
        peer = IO.socket(server.socketUrl(), options).also { s ->
            s.on("pvMessage") { args -> peerMessages.add(Gson().fromJson(args[0].toString(), Message::class.java)) }
            s.connect()
        }
    }

    @After
    fun tearDown() {
        peer?.disconnect()
        // Clearing the handler's static socket keeps the next test from reusing a connection to a
        // stopped server.
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        server.stop()
    }

    private fun openChat(): ChatActivity {
        val app = RuntimeEnvironment.getApplication()
        val contact = Contact(Gson().fromJson(other["user"], User::class.java))
        // The null and false arguments are passed as they stand.
        val intent = ChatNavigationHelper.createChatIntent(app, contact, null, false)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    /**
     * Keeps polling while peerMessages is empty, since poll() then returns null and the wait goes
     * on.
     */
    private fun received(): Message = waitFor("the message at the other") { peerMessages.poll() }

    /**
     * Builds a single MotionEvent at (1, 1) with zero timestamps. A DOWN followed by an UP acts as
     * a tap on the view.
     */
    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))

    @Test
    fun aVoiceMessageIsRecordedSentAndPlayedBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = openChat()
        touch(chat.binding.sendSwitcher, MotionEvent.ACTION_DOWN)
        touch(chat.binding.sendSwitcher, MotionEvent.ACTION_UP)
        // The bar appearing shows that recording started, and the assertion requires it to sit
        // directly on the root view.
        val bar = waitFor("the recording bar") { chat.replyBar }
        assertEquals(chat.binding.root, bar.parent)
        // Advances the main looper's clock two seconds so the recording has some length before it
        // is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        bar.send.performClick()

        val voice = received()
        // The test expects type 4 for a voice message.
        assertEquals(4, voice.type.toInt())
        // mediaPath carries the stored name after "file=", and that name must exist under media/
        // in the server store.
        assertNotNull(server.store().file("media/" + voice.mediaPath.substringAfter("file=")))

        // Played back from the downloaded copy: the device's decoder is Robolectric's, fed one second of silence.
        val app = RuntimeEnvironment.getApplication()
        // The downloaded copy is expected in cacheDir, named after the last path segment of
        // mediaPath.
        val copy = Uri.fromFile(File(app.cacheDir, voice.mediaPath.substringAfterLast('/')))
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1).apply { setLong(MediaFormat.KEY_DURATION, 1_000_000) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, copy), format, ByteArray(16000))
        // The decoder copies each input buffer to its output unchanged, with 16,000-byte buffers
        // on both sides.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(16000, 16000) { input, output -> output.put(input) })
        // Rebinding lets the voice row load the copy. waitFor then scans the attached holders for
        // an AudioController that reports loaded.
        chat.messageAdapter.notifyDataSetChanged()
        val row = waitFor("the voice row") {
            (0 until chat.binding.recycler.childCount).map { chat.binding.recycler.getChildViewHolder(chat.binding.recycler.getChildAt(it)) }
                .filterIsInstance<AudioController>().firstOrNull { it.loaded }
        }
        row.playButton.performClick()
        // Reading the Lazy's value creates the adapter's player if needed. After the click it must
        // be set to play the local copy.
        val player = chat.messageAdapter.exoPlayerLazy.value
        assertTrue(player.playWhenReady)
        assertEquals(copy, player.currentMediaItem!!.localConfiguration!!.uri)
    }

    @Test
    fun aPhotoFromThePickersCameraIsScreenedAndSent() {
        val chat = openChat()
        val picker = openPicker(chat)
        // The sheet's grid gets no height from Robolectric's window: laid out as a phone would.
        val grid = picker.binding.rvMedia
        // Waits until the picker's adapter has at least one item, so laying out the grid creates
        // item views.
        waitFor("the grid's items") { picker.adapter.items.firstOrNull() }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1600)
        // Clicks the first image_button in the laid-out grid, which must make the chat start
        // CameraActivity for a result.
        grid.findViewById<View>(R.id.image_button)!!.performClick()
        val camera = shadowOf(chat).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component!!.className)
        // The camera must be told which contact the photo is for.
        assertEquals(other["user"].asJsonObject["uid"].asString, camera.intent.getStringExtra("contactUid"))

        ImageLabeling.setLabels(listOf(ImageLabel(2)))
        // Returns the camera's answer as RESULT_OK with the photo path and pickVideo false.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("uri", photo()).putExtra("pickVideo", false))
        val photo = received()
        // The test expects type 2 for a photo.
        assertEquals(2, photo.type.toInt())
        assertNotNull(server.store().file("media/" + photo.mediaPath.substringAfter("file=")))
    }

    @Test
    fun aPhotoTheScreeningRefusesIsNotSent() {
        val chat = openChat()
        ImageLabeling.setLabels(listOf(ImageLabel(3)))
        // Hands the picked item straight to showMedia, skipping the picker sheet.
        chat.showMedia(listOf(MediaGallery(0, photo(), "", isVideo = false)))
        val shown = waitFor("the error mark") {
            // Waits for a type 2 message in the view model with delivery 5, which the test takes
            // as the error mark.
            chat.viewModel.getMessages().firstOrNull { it.type.toInt() == 2 && it.delivery.toInt() == 5 }
        }
        // The refused photo keeps its local file: path.
        assertTrue(shown.mediaPath.startsWith("file:"))
        // Nothing arriving at the peer within one second counts as not sent.
        assertEquals(null, peerMessages.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun aVideoFromThePickerIsUploadedAndSent() {
        // Robolectric starts no manifest provider: Android's start of androidx.startup's, which starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The phone's network is validated online, as the upload's network constraint asks.
        val app = RuntimeEnvironment.getApplication()
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        // Adds the validated capability to the active network's capabilities through their shadow.
        shadowOf(net.getNetworkCapabilities(net.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Android names the app's process after its package (WorkManager runs work only there); Robolectric leaves it unset.
        app.applicationInfo.processName = app.packageName
        val chat = openChat()
        // The device's decoder: a 1 s video, 320x240, the same picture at every tenth of a second.
        val video = File(app.cacheDir, "video.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "320", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "240",
            MediaMetadataRetriever.METADATA_KEY_DURATION to "1000").forEach { (k, v) -> ShadowMediaMetadataRetriever.addMetadata(video.path, k, v) }
        val frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        (0..10).forEach { ShadowMediaMetadataRetriever.addFrame(video.path, it * 100_000L, frame) }
        ImageLabeling.setLabels(listOf(ImageLabel(2)))
        chat.showMedia(listOf(MediaGallery(0, video.path, "", isVideo = true)))

        val sent = received()
        // The test expects type 6 for a video.
        assertEquals(6, sent.type.toInt())
        val kept = "media/" + sent.mediaPath.substringAfter("file=")
        // The stored upload must match the local video byte for byte.
        assertArrayEquals(video.readBytes(), server.store().file(kept))
        // A PNG with the video's base name must also be in the store.
        assertNotNull(server.store().file(kept.substringBeforeLast('.') + ".png"))
    }

    @Test
    fun cropReturnsItsImage() {
        // The JVM has no EGL to ask for the GPU's largest texture: the device's answer, as the cropper keeps it.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val intent = Intent(RuntimeEnvironment.getApplication(), CropPhotoActivity::class.java).putExtra("uri", photo())
        val crop = Robolectric.buildActivity(CropPhotoActivity::class.java, intent).setup().get()
        // Waits until the crop view has loaded the photo's URI.
        waitFor("the image") { crop.binding.cropImageView.imageUri }
        crop.binding.fab.performClick()
        // The fab click must set the activity's result intent, which waitFor polls until it is
        // present.
        val result = waitFor("the cropped image") { shadowOf(crop).resultIntent }
        // The result's uri extra is a file path, and that file must not be empty.
        assertTrue(File(result.getStringExtra("uri")!!).length() > 0)
    }

    @Test
    fun aPickedWallpaperPhotoIsScreenedUploadedAndKeptAsTheChatsTheme() {
        val chat = openChat()
        ImageLabeling.setLabels(listOf(ImageLabel(2)))
        // "Your photo" in the theme sheet: the picked photo comes back to the chat.
        chat.onMediaSelected(MediaGallery(0, photo(), "", isVideo = false))
        val otherUid = other["user"].asJsonObject["uid"].asString
        val theme = waitFor("the stored wallpaper") {
            // Looks up the Theme stored in ObjectBox for this contact's uid, and keeps polling
            // while none exists yet.
            ObjectBoxHolder.store.boxFor(Theme::class.java).query(Theme_.contactUid.equal(otherUid)).build().findFirst()
        }
        assertTrue(theme.isCustom())
        // bgDark holds the uploaded name after "file=", and the server store must have it under
        // media/.
        assertNotNull(server.store().file("media/" + theme.bgDark.substringAfter("file=")))
        // The open chat's view model must use the same background as the stored theme.
        assertEquals(theme.bgDark, chat.viewModel.theme!!.bgDark)
    }

    @Test
    fun theEmojiButtonOpensThePopupWhoseTappedStickerIsSentToTheOtherAndShownAsAStickerRow() {
        // Registers a sticker category on the server before the chat opens, so the chat can load
        // it.
        server.store().addStickerCategory("stickers/1.json")
        val chat = openChat()
        // Waits until pendingData holds a value.
        waitFor("the sticker pages") { chat.viewModel.pendingData.value }
        chat.binding.emojiButton.performClick()
        assertTrue(chat.binding.emojiPopup.isShowing())
        // single() fails unless exactly one AXStickerView page is attached.
        val page = (0 until chat.emojiPager.childCount).map { chat.emojiPager.getChildAt(it) }.filterIsInstance<AXStickerView>().single()
        // The stand-in page draws no stickers: its tap is the library's call to the page's listener.
        fun field(name: String) = AXStickerView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(page)
        val sticker = (field("provider") as CategoryData).categories[0].stickers[0]
        (field("listener") as OnStickerActions).onClick(page, sticker, false)

        val sent = received()
        // The test expects type 16 for a sticker, and its mediaPath must equal the category path
        // registered above.
        assertEquals(16, sent.type.toInt())
        assertEquals("stickers/1.json", sent.mediaPath)
        val pos = waitFor("our sticker row") {
            (0 until chat.messageAdapter.itemCount).firstOrNull { chat.messageAdapter.getMessage(it)?.type?.toInt() == 16 }
        }
        chat.binding.recycler.scrollToPosition(pos)
        // Idling after the scroll lets the recycler bind the row before its holder is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.binding.recycler.findViewHolderForAdapterPosition(pos) is StickerMessageHolder)
    }

    /** The chat's photo button: the safe-photo note, the camera and microphone, then the picker sheet. */
    private fun openPicker(chat: ChatActivity): MediaPickerFragment {
        // Grants every permission the picker path needs, so no runtime request interrupts the
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        chat.binding.startButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The sheet is found by its fragment tag, and the wait continues while it is not yet
        // attached.
        return waitFor("the picker") { chat.supportFragmentManager.findFragmentByTag("MediaPickerBottomSheet") as MediaPickerFragment? }
    }

    private fun photo(): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        // Writes a 40x30 JPEG at quality 90. Each call reuses the same path and overwrites the
        // earlier file.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }
}
