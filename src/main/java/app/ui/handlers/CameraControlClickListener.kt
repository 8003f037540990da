/*
 * Each click advances one camera setting, and controlId picks which one. Each branch reads the
 * current value from the activity's camera view, writes the next value in a fixed cycle, and swaps
 * the clicked ImageSwitcher's image to show it. The listener keeps no state of its own. Every
 * setting lives on the activity's camera view and binding, so each click starts from whatever the
 * last click, or any other code, left there. A branch that changes a value casts the clicked view
 * to ImageSwitcher, so the listener must only be attached to ImageSwitcher views.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.ImageSwitcher
import app.audio.player.ProgressBarHelper
import com.jalriren.chat.dating.massenger.view.CameraActivity
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.VideoCodec
import com.otaliastudios.cameraview.controls.WhiteBalance

// Click handler for the camera control buttons; controlId selects which setting is cycled.
class CameraControlClickListener(
    val activity: CameraActivity,
    val controlId: Int
) : View.OnClickListener {
    /**
     * The controlId values map as follows: 0 toggles picture or video mode, 1 switches facing, 2
     * cycles flash, 3 cycles video bit rate, 4 toggles audio and 5 toggles HDR. Any other value
     * cycles white balance.
     */
    override fun onClick(v: View?) {
        when (controlId) {
            0 -> {
                val mode = activity.binding.cameraView.mode
                // Leaving video mode is always allowed, but entering it happens only when
                // activity.hasVideo is true. Otherwise a click in picture mode changes nothing,
                // not even the icon.
                if (mode == Mode.VIDEO) {
                    // On API 24 and above, ProgressBarHelper resets the indicator. Below that,
                    // progress is set to 0 directly, so the recording progress starts empty either
                    // way.
                    if (Build.VERSION.SDK_INT >= 24) ProgressBarHelper.resetProgress(activity.binding.progressIndicator) else activity.binding.progressIndicator.progress = 0

                    activity.binding.cameraView.mode = Mode.PICTURE
                    activity.binding.iconButton.setImageResource(2131230860)
                    activity.binding.iconButton.imageTintList = ColorStateList.valueOf(-1)
                    // Picture mode hides the icon button and both switchers. The video branch
                    // below makes all three visible again.
                    activity.binding.iconButton.visibility = View.GONE
                    activity.binding.topSwitcher.visibility = View.GONE
                    activity.binding.bottomSwitcher.visibility = View.GONE
                    // collectUiState is called only when a contact uid is set.
                    if (activity.contactUid != null) activity.collectUiState()
                    (v as ImageSwitcher).setImageResource(2131231601)
                } else if (activity.hasVideo) {
                    if (Build.VERSION.SDK_INT >= 24) ProgressBarHelper.resetProgress(activity.binding.progressIndicator) else activity.binding.progressIndicator.progress = 0

                    // Entering video mode rewrites bit rate, audio and codec every time, so
                    // earlier choices from controls 3 and 4 are not kept across a mode switch.
                    activity.binding.cameraView.mode = Mode.VIDEO
                    // 2000000 is the top step of the bit-rate cycle in branch 3. The first
                    // bit-rate click after entering video mode therefore wraps to 592592.
                    activity.binding.cameraView.videoBitRate = 2000000
                    activity.binding.cameraView.audio = Audio.ON
                    activity.binding.cameraView.audioBitRate = 64000
                    activity.binding.cameraView.videoCodec = VideoCodec.H_264
                    activity.binding.iconButton.setImageResource(2131231458)
                    activity.binding.iconButton.imageTintList = ColorStateList.valueOf(-1)
                    activity.binding.iconButton.visibility = View.VISIBLE
                    activity.binding.topSwitcher.visibility = View.VISIBLE
                    activity.binding.bottomSwitcher.visibility = View.VISIBLE
                    if (activity.contactUid != null) activity.collectUiState()
                    (v as ImageSwitcher).setImageResource(2131231558)
                }
            }

            1 -> {
                // Each click swaps between back and front facing, with the image set to match the
                // new facing.
                when (activity.binding.cameraView.facing) {
                    Facing.BACK -> {
                        activity.binding.cameraView.facing = Facing.FRONT
                        (v as ImageSwitcher).setImageResource(2131230859)
                    }

                    Facing.FRONT -> {
                        activity.binding.cameraView.facing = Facing.BACK
                        (v as ImageSwitcher).setImageResource(2131230858)
                    }
                }
            }

            2 -> {
                // Cycles OFF -> AUTO -> ON -> TORCH -> OFF
                when(activity.binding.cameraView.flash) {
                    Flash.OFF -> {
                        activity.binding.cameraView.flash = Flash.AUTO
                        (v as ImageSwitcher).setImageResource(2131231253)
                    }
                    Flash.ON -> {
                        activity.binding.cameraView.flash = Flash.TORCH
                        (v as ImageSwitcher).setImageResource(2131231596)
                    }
                    Flash.AUTO -> {
                        activity.binding.cameraView.flash = Flash.ON
                        (v as ImageSwitcher).setImageResource(2131231255)
                    }
                    Flash.TORCH -> {
                        activity.binding.cameraView.flash = Flash.OFF
                        (v as ImageSwitcher).setImageResource(2131231254)
                    }
                }
            }

            3 -> {
                // Cycles through the supported video bit rates; unknown rates are left unchanged
                when(activity.binding.cameraView.videoBitRate) {
                    // Each step is about 1.5 times the last. For example, 592592 × 1.5 = 888888,
                    // 888888 × 1.5 ≈ 1333333 and 1333333 × 1.5 ≈ 2000000. The exact integers must
                    // match for a branch to fire.
                    592592 -> {
                        activity.binding.cameraView.videoBitRate = 888888
                        (v as ImageSwitcher).setImageResource(2131231598)
                    }
                    888888 -> {
                        activity.binding.cameraView.videoBitRate = 1333333
                        (v as ImageSwitcher).setImageResource(2131231599)
                    }
                    1333333 -> {
                        activity.binding.cameraView.videoBitRate = 2000000
                        (v as ImageSwitcher).setImageResource(2131231600)
                    }
                    // The highest rate wraps back to the lowest, closing the four-step cycle.
                    2000000 -> {
                        activity.binding.cameraView.videoBitRate = 592592
                        (v as ImageSwitcher).setImageResource(2131231597)
                    }
                }
            }

            4 -> {
                // Only ON and OFF toggle. Any other audio value falls to the empty else, so the
                // setting and the image stay unchanged.
                when(activity.binding.cameraView.audio) {
                    Audio.ON -> {
                        activity.binding.cameraView.audio = Audio.OFF
                        (v as ImageSwitcher).setImageResource(2131231499)
                    }
                    Audio.OFF -> {
                        activity.binding.cameraView.audio = Audio.ON
                        (v as ImageSwitcher).setImageResource(2131231500)
                    }
                    else -> {}
                }
            }

            5 -> {
                // HDR simply flips between OFF and ON on each click.
                when(activity.binding.cameraView.hdr) {
                    Hdr.OFF -> {
                        activity.binding.cameraView.hdr = Hdr.ON
                        (v as ImageSwitcher).setImageResource(2131231268)
                    }
                    Hdr.ON -> {
                        activity.binding.cameraView.hdr = Hdr.OFF
                        (v as ImageSwitcher).setImageResource(2131231267)
                    }
                }
            }

            else -> {
                // White balance cycles AUTO → INCANDESCENT → FLUORESCENT → DAYLIGHT → CLOUDY →
                // AUTO. Each branch sets the next value and that value's image.
                when(activity.binding.cameraView.whiteBalance) {
                    WhiteBalance.AUTO -> {
                        activity.binding.cameraView.whiteBalance = WhiteBalance.INCANDESCENT
                        (v as ImageSwitcher).setImageResource(2131231461)
                    }
                    WhiteBalance.CLOUDY -> {
                        activity.binding.cameraView.whiteBalance = WhiteBalance.AUTO
                        (v as ImageSwitcher).setImageResource(2131230843)
                    }
                    WhiteBalance.DAYLIGHT -> {
                        activity.binding.cameraView.whiteBalance = WhiteBalance.CLOUDY
                        (v as ImageSwitcher).setImageResource(2131230887)
                    }
                    WhiteBalance.FLUORESCENT -> {
                        activity.binding.cameraView.whiteBalance = WhiteBalance.DAYLIGHT
                        (v as ImageSwitcher).setImageResource(2131230907)
                    }
                    WhiteBalance.INCANDESCENT -> {
                        activity.binding.cameraView.whiteBalance = WhiteBalance.FLUORESCENT
                        (v as ImageSwitcher).setImageResource(2131231256)
                    }
                }
            }
        }
    }
}
