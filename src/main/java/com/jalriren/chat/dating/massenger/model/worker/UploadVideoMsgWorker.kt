/*
 * Uploads a video message's video file and its thumbnail to the server, then sends the updated
 * message on to the chat. The message and contact arrive as JSON in the work input. doWork builds
 * two multipart parts and passes them, with the contact and this worker, to
 * ApiClient.refreshSession inside a MessageUploadContinuation. The returned URI is written into
 * the message before it goes out over the socket or into local storage. createForegroundInfo
 * builds the ongoing progress notification, and the worker itself, which owns lastProgressTime, is
 * passed to MultiActionTask. Errors decide between a user-visible failure with a retry event and a
 * silent WorkManager retry.
 */
package com.jalriren.chat.dating.massenger.model.worker

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api.ApiClient
import app.api.ProgressFileBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import app.core.ObjectBoxHolder as BoxStoreHolder
import app.errors.AltNetworkErrorException
import app.errors.BaseLocalizedException
import app.errors.GenericErrorException
import app.errors.InvalidInputException
import app.errors.NetworkErrorException
import app.errors.UnknownStateException
import io.objectbox.Box
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.chat.sync.ChatSocketHandler
import app.chat.sync.MessageRetryEvent
import app.chat.tasks.MessageUploadContinuation
import app.ui.handlers.isGroup
import app.ui.handlers.isUser
import app.chat.tasks.MultiActionTask
import util.BaseMessageHolder
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.random.Random

class UploadVideoMsgWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Parsed on first access from "messageJson". doWork changes this same instance, so its edited
     * fields are the ones sent. createForegroundInfo reads its id.
     */
    val message by lazy { Gson().fromJson(inputData.getString("messageJson"), Message::class.java) }


    private val title by lazy { appContext.getString(R.string.notification_message_in_progress) }


    /**
     * One channel id serves both the progress notification and the failure notification.
     */
    private val channelId by lazy {
        appContext.getString(
            R.string.notification_image_message_in_progress_channel_id
        )
    }


    private val cancelText by lazy {
        appContext.getString(
            R.string.general_cancel_text
        )
    }

    /**
     * Targets this worker's own work id, so the notification's Cancel action stops this request.
     */
    private val cancelIntent by lazy { WorkManager.getInstance(applicationContext).createCancelPendingIntent(id) }

    /** When the last progress went out (MultiActionTask kind 0 sends at most one every 2 s). */
    @JvmField
    var lastProgressTime = 0L

    /**
     * Runs each time a worker instance is built. The channel is only created on API 26 and later,
     * where notification channels exist.
     */
    init {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BaseMessageHolder.prepare()
// Create the NotificationChannel
            val descriptionText = applicationContext.getString(R.string.file_transfer_channel_id)
            val channel =
                BaseMessageHolder.createChannel(descriptionText)
            BaseMessageHolder.configure(channel)
            BaseMessageHolder.configureAlerts(channel)
            BaseMessageHolder.configureDisplay(channel)
            BaseMessageHolder.configureVisibility(channel)
// Register the channel with the system. You can't change the importance
// or other notification behaviors after this.
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    override suspend fun doWork(): Result {

        val appContext = applicationContext
        return try {

            val contactType = TypeToken.get(Contact::class.java)
            val contactJson = inputData.getString("contactJson")
            val gson = Gson()
            val contact = gson.fromJson(contactJson, contactType) as Contact

            // Before upload, message.text holds the video file's URI and mediaPath holds the
            // thumbnail's URI. A URI with no path makes path!! throw, which falls to the catch
            // below.
            var uri = Uri.parse(message.text)
            var path = uri.path
            val file = File(path!!)
            uri = Uri.parse(message.mediaPath)
            path = uri.path
            val thumbFile = File(path!!)
            // Starts the progress throttle from zero for this run.
            lastProgressTime = 0
            val filePart1 = file.name

            val jpegMime: MediaType = "video/*".toMediaType()


            // Only the video part is wrapped for progress reporting. The thumbnail below is sent
            // as a plain file body.
            val requestBody =
                ProgressFileBody(
                    jpegMime,
                    file,
                    MultiActionTask(this, 0, contact)
                )
            // The parts go out under the field names "file" and "thumbFile", each keeping its
            // local file name.
            val fileBody =
                MultipartBody.Part.createFormData(
                    "file",
                    filePart1,
                    requestBody
                )
            val filePart2 = thumbFile.name

            val jpegMime2: MediaType = "image/*".toMediaType()
            val requestBody2 =
                thumbFile.asRequestBody(jpegMime2)
            val fileBody2 =
                MultipartBody.Part.createFormData(
                    "thumbFile",
                    filePart2,
                    requestBody2
                )
            // The cast throws if the call returns anything other than UriResBody. That exception
            // is not one of the listed types, so the work is retried.
            val thumbResult = ApiClient.refreshSession(
                MessageUploadContinuation(
                    contact,
                    this,
                    fileBody,
                    fileBody2,
                    null,
                    0
                )
            ) as UriResBody

            // The server URI replaces the local thumbnail path, delivery becomes 2, and text is
            // cleared so the local video path is not sent on.
            message.mediaPath = thumbResult.uri
            message.delivery = 2



            message.text = ""
            // Users and groups are handled differently. A contact that is neither makes the work
            // fail.
            return if (contact.isUser) {
                val socket = ChatSocketHandler.socket
                if (socket != null && socket.connected()) {
                    // An edited message goes through the edit handler instead of being saved as a
                    // new message.
                    if (message.edited)
                        ChatSocketHandler.handleMessageEdited(contact = contact,editedMessage = message)
                    else
                        ChatSocketHandler.saveContactMessage(
                            message = message,
                            contact = contact,
                            id = message.id
                        )
                } else {
                    // With no connected socket, a user message is still stored locally with its
                    // updated fields, and the work reports success.
                    val messageBox: Box<Message> =
                        BoxStoreHolder.store.boxFor(Message::class.java)
                    messageBox.put(message)
                }

                Result.success()
            } else if (contact.isGroup) {
                //check if socket.io is connected
                val socket = ChatSocketHandler.socket
                // A group message needs a live socket. Without one the work fails instead of being
                // stored.
                if (socket != null && socket.connected()) {
                    ChatSocketHandler.handleGroupMessage(message)
                    Result.success()/* everything went great so we inform worker it can remove job request*/
                } else
                     Result.failure()
            } else
                 Result.failure()


        } catch (exc: Exception) {
            exc.printStackTrace()
            // Cancellation, for example from the notification's Cancel action, ends the work as a
            // failure with no notification or retry event.
            if (exc is CancellationException) return Result.failure()
            // These localized error types are treated as final: the user is notified and the work
            // fails. Any other exception, such as an I/O error, returns retry so WorkManager runs
            // the upload again.
            if (exc is InvalidInputException || exc is UnknownStateException || exc is AltNetworkErrorException || exc is GenericErrorException || exc is NetworkErrorException) {
                val messageText = appContext.getString((exc as BaseLocalizedException).code)
                try {
                    val workCanceller = WorkManager.getInstance(appContext)
                    // UUID.fromString throws IllegalArgumentException when uid is not in UUID
                    // form. The catch lets the notification and event below still go out.
                    workCanceller.cancelWorkById(UUID.fromString(message.uid))

                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                val notificationManager =
                    appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // A fresh random negative id means a new failure normally gets its own
                // notification instead of replacing an earlier one.
                val notificationId = -Random.nextInt()
                val b =
                    NotificationCompat.Builder(appContext, channelId)
                b.setContentTitle(title)
                b.setContentText(messageText)
                b.setOngoing(false)
                b.setSmallIcon(android.R.drawable.stat_sys_warning)
                notificationManager.notify(notificationId, b.build())
                // The event carries the failed message, a title, the error text and a retry label
                // for listeners of messageDispatcher.
                val event = MessageRetryEvent(
                    message,
                    appContext.getString(R.string.notification_message_failed),
                    messageText,
                    appContext.getString(R.string.general_retry_caps)
                )
                ChatSocketHandler.messageDispatcher.emit(event)
                Result.failure()
            } else Result.retry()


        }
    }

    /**
     * WorkManager asks for this when running the work in the foreground, and it starts at 0
     * progress.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo(0)
    }

    /**
     * Progress is on a 0 to 100 scale. For example, 45 shows a bar 45% full, with a cancel action
     * that uses cancelIntent.
     */
    fun createForegroundInfo(progress: Int): ForegroundInfo {
        val b =
            NotificationCompat.Builder(applicationContext, channelId)
        b.setContentTitle(title)
        b.setOngoing(true)
        b.setProgress(100, progress, false)
        b.setSmallIcon(android.R.drawable.stat_sys_upload)
        b.addAction(android.R.drawable.ic_delete, cancelText, cancelIntent)
        val notification = b.build()
        // From Android Q on, the foreground notification declares the data sync service type. The
        // notification id is message.id truncated to Int, so updates for the same message replace
        // one notification.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ForegroundInfo(
                message.id.toInt(),
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        else ForegroundInfo(
            message.id.toInt(),
            notification
        )

    }

}
