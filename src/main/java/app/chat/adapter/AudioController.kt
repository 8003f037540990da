/*
 * Binds a voice-message row in the chat list: a waveform seek bar, duration text and a play
 * button, all driven through an AudioMessagePlayer built on the adapter's ExoPlayer. Each bind
 * starts in a loading state, with the spinner shown and the play button hidden, and then asks the
 * adapter to load the audio on its dispatcher. Delivery updates swap the spinner for the play
 * button only once loaded is true. Play/pause changes arrive as partial payloads, and clicks on
 * the play button go to the adapter as action 6.
 */
package app.chat.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.view.ChatActivity
import linc.com.amplituda.Amplituda
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.chat.ui.AudioMessagePlayer
import app.lifecycle.ActivityState
import app.ui.handlers.ActionClickListener
import app.ui.widget.SeekProgressBar
import kotlinx.coroutines.launch

class AudioController(
    val messageAdapter: MessageAdapter,
    itemView: View,
    isIncoming: Boolean,
) : MessageViewHolder(messageAdapter, itemView, isIncoming) {

    val amplituda = Amplituda(messageAdapter.activity)
    val waveform: SeekProgressBar = itemView.findViewById<SeekProgressBar>(R.id.wave_seek_bar)!!
    val durationText: TextView = itemView.findViewById<TextView>(R.id.duration)!!
    val playButton: ImageView = itemView.findViewById<ImageView>(R.id.play_btn)!!
    val progressIndicator: CircularProgressIndicator? =
        itemView.findViewById(R.id.progress_indicator)

    val rootView: View = itemView.findViewById<View>(R.id.audio_bubble)!!

    /**
     * The player comes from the adapter's lazy, so every holder of one adapter drives the same
     * ExoPlayer instance; only the views handed to AudioMessagePlayer differ per holder.
     */
    val playerController = AudioMessagePlayer(
        messageAdapter.exoPlayerLazy.value as ExoPlayer,
        waveform,
        playButton,
        durationText
    )

    /**
     * Reset to false on every bindMessage. While it is false, the sent, seen and error states keep
     * the spinner instead of the play button.
     */
    @JvmField
    var loaded = false

    // The names VoiceProgressUpdateJob reads these under.
    @JvmField val loadingIndicator = progressIndicator
    @JvmField val playIcon = playButton
    @JvmField val timeText = durationText
    @JvmField val adapter = messageAdapter
    @JvmField val audioPlayer = playerController

    override fun bindTimeAndDelivery(message: Message) {
        val theme: Theme? = messageAdapter.theme
        if (theme != null) {
            timeView.setTextColor(theme.detailsColor())
        }
        // A new formatter is made on each call; pattern H:mm leaves the hour unpadded, e.g. 9:05
        // or 14:30.
        timeView.text = SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(message.time))
        // Only messages with transfer 1 get a delivery icon and a spinner/button state; for any
        // other value only the time is set.
        if (message.transfer.toInt() == 1) {
            var tintColor: Int = message.bubbleColorStart
            val icon = deliveryIcon
            if (icon != null) {
                // -100 means the bubble uses the adapter's default color
                if (tintColor == -100) {
                    tintColor = messageAdapter.primaryColor()
                }
                icon.imageTintList = ColorStateList.valueOf(tintColor)
            }
            val delivery: Int = message.delivery.toInt()
            if (delivery == 4) {
                icon?.setImageResource(R.drawable.ic_msg_seen)
                // Returning here keeps the loading state set by bindMessage until the audio is
                // ready; the icon has already been changed.
                if (!loaded) {
                    return
                }
                progressIndicator?.visibility = View.INVISIBLE
                playButton.visibility = View.VISIBLE
            } else if (delivery == 3) {
                icon?.setImageResource(R.drawable.ic_msg_sent)
                if (!loaded) {
                    return
                }
                progressIndicator?.visibility = View.INVISIBLE
                playButton.visibility = View.VISIBLE
            } else if (delivery == 2) {
                icon?.setImageResource(R.drawable.ic_msg_pending)
                // Pending (2) always shows the spinner, whether or not the audio has loaded.
                progressIndicator?.visibility = View.VISIBLE
                playButton.visibility = View.INVISIBLE
            } else if (delivery == 5) {
                icon?.setImageResource(R.drawable.ic_message_error)
                if (!loaded) {
                    return
                }
                progressIndicator?.visibility = View.INVISIBLE
                playButton.visibility = View.VISIBLE
            }
        }
    }

    override fun bindPayloads(message: Message, payloads: List<Any>, force: Boolean) {
        // The force argument is ignored, and true is always passed on to the base class.
        super.bindPayloads(message, payloads, true)
        for (`in` in payloads) {
            // Every payload must be a Byte; any other type throws ClassCastException here.
            val flag = `in` as Byte
            if (flag == 5.toByte()) {
                if (message.isPlaying) {
                    playButton.setImageResource(R.drawable.ic_pause)
                } else {
                    playButton.setImageResource(R.drawable.ic_play)
                    // When playback stops, the player's progress job is cancelled so this row gets
                    // no further progress updates.
                    playerController.progressJob?.cancel(null)
                }
            }
        }
    }

    override fun bindMessage(message: Message, isList: Boolean) {
        // The holder may be recycled from another message, so the loading state is reset before
        // the base bind and the new load.
        loaded = false
        progressIndicator?.visibility = View.VISIBLE
        playButton.visibility = View.INVISIBLE
        super.bindMessage(message, true)
        // No audio load is started for delivery 5.
        if (message.delivery.toInt() != 5) {
            val activity: ChatActivity = messageAdapter.activity
            // The load runs only while the activity is usable, and it runs on the activity's
            // lifecycleScope, so it is cancelled when that lifecycle is destroyed.
            if (ActivityState.isUsable(activity)) {
                activity.lifecycleScope.launch(messageAdapter.dispatcherLazy.value) {
                    messageAdapter.loadAudio(message, this@AudioController)
                }
            }
        }
    }

    /**
     * Gives the base class the audio bubble as this row's bubble view.
     */
    override fun getBubbleView(): View {
        return rootView
    }

    init {
        // Clicks are handed to ActionClickListener with this holder, code 6 and the adapter.
        playButton.setOnClickListener(ActionClickListener(this, 6, messageAdapter))
    }
}
