/*
 * Binds a media message cell, showing its thumbnail, time and delivery state, tracking upload
 * progress and answering taps. bindTimeAndDelivery maps the delivery byte to an icon and decides
 * which of the progress, retry and content views show. For state 6 it observes the WorkManager job
 * whose id is the message uid and keeps a remover in stopProgress, which the next bind calls
 * first. onClick either cancels that job and hands the message to the adapter's fadeCallback, or
 * opens VideoActivity with the media URI and sender. A payload of 6 refreshes only the progress
 * bar.
 */
package app.chat.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.work.WorkManager
import app.core.AppContextHolder
import app.ui.handlers.ForwardingObserver
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.view.VideoActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

open class MediaMessageHolder(
    private val messageAdapter: MessageAdapter2,
    itemView: View,
    bool: Boolean
) : ImageMessageHolder(messageAdapter, itemView, bool) {

    /**
     * Exposes the same adapter under the MessageAdapter type.
     */
    val adapter3: MessageAdapter get() = messageAdapter

    private val contentView: View = itemView.findViewById<View>(R.id.contentView)!!
    /**
     * May be missing from the layout, so every use goes through a safe call.
     */
    private val retryButton: ImageView? = itemView.findViewById(R.id.retryButton)

    /**
     * Removes the observer added by the previous bind; it is null when nothing is being observed.
     */
    private var stopProgress: (() -> Unit)? = null

    init {
        retryButton?.setOnClickListener(this)
    }

    final override fun bindTimeAndDelivery(message: Message) {
        // Runs before anything else so a recycled holder stops receiving progress for the message
        // it showed before.
        stopProgress?.invoke()
        stopProgress = null
        val theme = messageAdapter.theme
        val activity = messageAdapter.activity
        theme?.let { timeView.setTextColor(it.detailsColor()) }
        val time = message.time
        timeView.text = SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(time))
        // Only transfer byte 1 shows delivery state; any other value shows the content with no
        // progress or retry.
        if (message.getTransfer() == 1.toByte()) {
            val bubbleColorStart = message.getBubbleColorStart()
            // A bubble colour of -100 means no custom colour, so the adapter's getPrimaryWidth
            // value tints the icon instead.
            deliveryIcon?.imageTintList = ColorStateList.valueOf(if (bubbleColorStart == -100) messageAdapter.getPrimaryWidth() else bubbleColorStart)
            // 4 and 3 show content with the sent or received icon, 2 and 6 hide it behind progress
            // and retry, and 5 hides everything and shows the upload drawable. Any other value
            // leaves the views as they were last bound.
            when (message.getDelivery()) {
                4.toByte() -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_message_sent)
                    progressView?.visibility = View.GONE
                    retryButton?.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                }
                3.toByte() -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_message_received)
                    progressView?.visibility = View.GONE
                    retryButton?.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                }
                2.toByte() -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_message_storing)
                    progressView?.visibility = View.VISIBLE
                    retryButton?.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                }
                5.toByte() -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_message_error)
                    progressView?.visibility = View.GONE
                    retryButton?.visibility = View.GONE
                    contentView.visibility = View.GONE
                    photoView.setActualImageResource(R.drawable.ic_upload)
                }
                6.toByte() -> {
                    deliveryIcon?.setImageResource(R.drawable.ic_message_storing)
                    progressView?.visibility = View.VISIBLE
                    retryButton?.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                    // Follow the progress of the upload work whose id is the message uid
                    try {
                        // UUID.fromString throws IllegalArgumentException for a uid that is not in
                        // UUID form; the catch below absorbs it, and no observer is attached.
                        val liveData = WorkManager.getInstance(activity!!).getWorkInfoByIdLiveData(UUID.fromString(message.getUid()))
                        // The observer lives until the holder is bound again or the activity's lifecycle ends.
                        val observer = ForwardingObserver(
                            ProgressCollector(this, messageAdapter, message, liveData), 10
                        )
                        liveData.observe(activity, observer)
                        stopProgress = { liveData.removeObserver(observer) }
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            progressView?.visibility = View.GONE
            retryButton?.visibility = View.GONE
            contentView.visibility = View.VISIBLE
        }
    }

    final override fun loadImage(message: Message) {
        // The thumbnail swaps the last extension for .png, so "v/clip.mp4" becomes "v/clip.png".
        // With no dot, substringBeforeLast returns the whole string and ".png" is simply appended.
        var mediaPath = message.mediaPath.substringBeforeLast(".") + ".png"
        if (!URLUtil.isFileUrl(mediaPath)) mediaPath = AppContextHolder.baseUrl() + mediaPath
        photoView.setImageURI(mediaPath)
    }

    override fun onClick(view: View) {
        val message: Message?
        try {
            // A stale or missing adapter position can make getMessage throw; the tap is then
            // ignored.
            message = messageAdapter.getMessage(this.adapterPosition)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val context = messageAdapter.activity
        if (message != null) {
            try {
                if (view.id == R.id.retryButton) {
                    try {
                        // Cancels the same work id that bindTimeAndDelivery observes for state 6.
                        WorkManager.getInstance(context!!).cancelWorkById(UUID.fromString(message.getUid()))
                        messageAdapter.fadeCallback?.invoke(message)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                } else {
                    var mediaPath = message.getMediaPath()
                    // A local file message plays from its text field; a remote one plays from the
                    // base URL plus the media path.
                    mediaPath = if (URLUtil.isFileUrl(mediaPath)) message.getText() else "${AppContextHolder.baseUrl()}$mediaPath"
                    val sender = message.getSender()
                    val intent = Intent(context, VideoActivity::class.java)
                    intent.putExtra("uri", mediaPath)
                    intent.putExtra("user", sender)
                    context!!.startActivity(intent)
                    // overrideActivityTransition exists from API 34; older versions fall back to
                    // overridePendingTransition.
                    if (Build.VERSION.SDK_INT >= 34) {
                        context.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.activity_share_fade_in, R.anim.activity_share_fade_out)
                    } else {
                        context.overridePendingTransition(R.anim.activity_share_fade_in, R.anim.activity_share_fade_out)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    final override fun bindPayloads(message: Message, list: List<Any>, bool: Boolean) {
        // The parent always receives true, whatever bool was passed in.
        super.bindPayloads(message, list, true)
        for (obj in list) {
            // Each payload must be a Byte, or the cast throws; other byte values are left to the
            // parent.
            if (obj as Byte == 6.toByte()) { progressView?.setProgress(message.progress) }
        }
    }
}
