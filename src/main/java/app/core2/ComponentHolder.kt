/*
 * Keeps five untyped slots whose meaning depends on kind, so one class serves both as a
 * message-sound player and as a binding for an inflated layout. For sound, playSound fills the
 * slots lazily in a fixed order (preference, audio manager, pool, two sample ids) and reuses them
 * on later calls. For layouts, bindLayout stores the root view and four children and sets kind to
 * 21. The casts in playSound assume the slots hold the sound-use types.
 */
package app.core2

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import app.core.PrefsNameProvider
import app.core.ViewBindings

@Suppress("UNCHECKED_CAST")
class ComponentHolder {

    // Selects which of the merged behaviours this instance provides.
    val kind: Int

    /**
     * In sound use this holds the SoundPool. In a bound layout it holds the root view.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null
    @JvmField
    var extra: Any? = null

    /**
     * Leaves every slot null, which is the state playSound expects before its first call.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(
        layout: ConstraintLayout?,
        primaryView: View?,
        extraView: View?,
        tertiaryView: View?,
        quaternaryView: View?,
        secondaryView: View?,
        kind: Int
    ) {
        this.kind = kind
        primary = primaryView
        extra = extraView
        tertiary = tertiaryView
        quaternary = quaternaryView
        secondary = secondaryView
    }

    constructor(
        primary: Any?,
        extra: Any?,
        tertiary: Any?,
        quaternary: Any?,
        secondary: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.extra = extra
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.secondary = secondary
    }

    /**
     * Plays one of two samples only when message sounds are enabled and the ringer mode is 2.
     * Otherwise it does nothing.
     */
    fun playSound(context: Context, useFirstSound: Boolean) {
        // Reads the preference once and caches it in secondary, defaulting to true, so this
        // instance never sees later changes.
        if (secondary as Boolean? == null) {
            secondary = context.getSharedPreferences(PrefsNameProvider.name(context), 0).getBoolean("pref_message_sounds", true)
        }
        if (secondary as Boolean? == true) {
            // Caches the "audio" system service in quaternary. If that lookup returns null,
            // nothing plays.
            if (quaternary as AudioManager? == null) {
                quaternary = context.getSystemService("audio") as AudioManager?
            }
            val audioManager = quaternary as AudioManager?
            if (audioManager != null && audioManager.ringerMode == 2) {
                val soundPool = primary as SoundPool?
                if (soundPool == null) {
                    val attributes = AudioAttributes.Builder()
                        .setUsage(5)
                        .setContentType(4)
                        .build()
                    // On the first call this builds a pool with two streams and starts loading
                    // both samples, keeping their ids in extra and tertiary. Loading is
                    // asynchronous, so nothing plays on this call.
                    val pool: SoundPool? = SoundPool.Builder()
                        .setMaxStreams(2)
                        .setAudioAttributes(attributes)
                        .build()
                    primary = pool
                    extra = pool?.load(context, 2131886129, 1)
                    val secondPool = primary as SoundPool?
                    tertiary = secondPool?.load(context, 2131886130, 1)
                    val thirdPool = primary as SoundPool?
                    if (thirdPool != null) {
                        // The listener fires for each loaded sample, but only the requested
                        // sample's id re-enters playSound, which now finds the pool and plays.
                        // With useFirstSound true, the tertiary sample finishing is ignored.
                        thirdPool.setOnLoadCompleteListener { _, sampleId, _ -> if (sampleId == (if (useFirstSound) extra else tertiary)) playSound(context, useFirstSound) }
                        return
                    }
                } else {
                    if (useFirstSound) {
                        // The first sample plays at 0.35 volume on both channels, half the 0.7
                        // used for the second.
                        soundPool.play((extra as Int?) ?: 0, 0.35f, 0.35f, 1, 0, 1.0f)
                        return
                    }
                    soundPool.play((tertiary as Int?) ?: 0, 0.7f, 0.7f, 1, 0, 1.0f)
                }
            }
        }
    }

    /** The sound player's names (ChatActivity, ChatActivityHandler): the pool, its sound ids, play. */
    var soundPool: Any?
        get() = primary
        set(value) { primary = value }
    var sounds: Any?
        get() = extra
        set(value) { extra = value }

    /**
     * Delegates unchanged to playSound.
     */
    fun play(context: Context, useFirstSound: Boolean) = playSound(context, useFirstSound)

    companion object {
        @JvmStatic
        fun bindLayout(inflater: LayoutInflater, parent: ViewGroup?): ComponentHolder {
            // Inflates without attaching, so parent only supplies layout parameters.
            val view = inflater.inflate(2131558574, parent, false)
            // Tracks the id being checked so the exception names the first child that was not
            // found.
            var missingId = 2131362058
            val imageView = ViewBindings.findChildViewById(view, 2131362058) as AppCompatImageView?
            if (imageView != null) {
                missingId = 2131362116
                val textView = ViewBindings.findChildViewById(view, 2131362116) as MaterialTextView?
                if (textView != null) {
                    missingId = 2131362618
                    val textView2 = ViewBindings.findChildViewById(view, 2131362618) as MaterialTextView?
                    if (textView2 != null) {
                        missingId = 2131362818
                        val textView3 = ViewBindings.findChildViewById(view, 2131362818) as MaterialTextView?
                        if (textView3 != null) {
                            // This calls the six-argument constructor: the root goes to primary,
                            // the image to extra, and the text views to tertiary, quaternary and
                            // secondary.
                            return ComponentHolder(
                                view as ConstraintLayout,
                                imageView,
                                textView,
                                textView2,
                                textView3,
                                21
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
