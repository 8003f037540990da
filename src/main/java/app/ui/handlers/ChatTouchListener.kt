/*
 * Handles touches on two chat-screen controls, chosen by kind, by reading and writing state on the
 * ChatActivity target. Kind 0 enlarges the message text while pressed and, on release over the
 * touch area, queues the typed text as a message and clears the input. Kind 1 runs a
 * hold-to-record gesture: press starts it, moves past set distances switch drag and fling modes
 * with icon, tint and vibration feedback, and release ends it according to the mode reached. Flags
 * set on press and move are read on release, so the actions must arrive in that order.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AnimationUpdater
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.view.ChatActivity
import kotlinx.coroutines.launch
import app.crown.MediaUtils
import app.profile.PrepareMessageJob

/**
 * kind picks the branch and the type target is cast to: 0 and 1 expect a ChatActivity. A
 * mismatched target throws ClassCastException.
 */
class ChatTouchListener(
    val kind: Int,
    val target: Any
) : View.OnTouchListener {

    /**
     * Actions are compared unmasked: 0 is ACTION_DOWN, 1 ACTION_UP and 2 ACTION_MOVE; any other
     * action returns false and leaves the event to the view.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val activity = target as ChatActivity
                val action = event.action
                if (action == 0) {
                    activity.isVisible = true
                    // lazyBgInfo.value must hold a Boolean or the cast throws; when it is false
                    // the animator is not started and the text keeps its size while pressed.
                    if (activity.lazyBgInfo.value as Boolean) {
                        activity.messageEditTextSizeAnimator.addUpdateListener(AnimationUpdater(1, activity))
                        activity.messageEditTextSizeAnimator.start()
                    }
                } else if (action == 1) {
                    // With the updater removed and the animator stopped, the size is reset from
                    // the font: a currentFont.second of 1.0 gives 15 sp, and emoji size then
                    // follows the restored line height.
                    activity.messageEditTextSizeAnimator.removeAllUpdateListeners()
                    activity.messageEditTextSizeAnimator.cancel()
                    activity.binding.input.textSize = activity.currentFont.second * 15.0f
                    val fm = activity.binding.msgInput.paint.fontMetrics
                    activity.binding.msgInput.setEmojiSize((fm.descent - fm.ascent).toInt())
                    val iv = activity.binding.touchArea
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    val r = Rect()
                    val iArr = IntArray(2)
                    // getDrawingRect gives the view's own coordinates; offsetting by its screen
                    // position makes the rect comparable with rawX and rawY, which are screen
                    // coordinates.
                    iv.getDrawingRect(r)
                    iv.getLocationOnScreen(iArr)
                    r.offset(iArr[0], iArr[1])
                    // Send only when the finger is released over the touch area
                    if (r.contains(x, y)) {
                        val str = activity.binding.msgInput.text.toString()
                        // Read after cancel, the animator's current value records how far the text
                        // had grown and travels with the message as extraTextSize; it must be an
                        // Int or the cast throws.
                        val textSize = activity.messageEditTextSizeAnimator.animatedValue as Int
                        val vm = activity.viewModel
                        val message = Message(type = 0, text = str, extraTextSize = textSize)
                        App.applicationScope.launch(vm.dispatcher) { PrepareMessageJob(vm, message).invokeSuspend() }
                        activity.updateInputLayout(true)
                        // str was read above, so clearing the input does not change the queued
                        // message.
                        activity.binding.msgInput.setText("")
                    }
                } else {
                    return false
                }
                true
            }
            1 -> {
                val activity = target as ChatActivity
                val action = event.action
                if (action == 0) {
                    // Down coordinates are view-relative like event.x and event.y in the move
                    // branch, so their differences measure travel from the press point.
                    activity.touchDownX = event.x
                    activity.touchDownY = event.y
                    activity.isPaused = false
                    activity.isLoadingMore = false
                    activity.isDragging = false
                    // The held-record coroutine runs in the activity's lifecycleScope, so it is
                    // cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch { activity.onRecordButtonHeld() }
                } else if (action == 1) {
                    // The first true flag wins: dragging discards, else fling turns long-click
                    // off, else isLoadingMore finishes, and a plain release starts recording with
                    // false.
                    activity.isPaused = true
                    if (activity.isDragging) {
                        activity.replyBar?.discard(false)
                    } else if (activity.isFlinging) {
                        activity.replyBar?.setIsLongClick(false)
                    } else if (activity.isLoadingMore) {
                        activity.replyBar?.finish()
                    } else {
                        activity.startVoiceRecording(false)
                    }
                } else if (action == 2) {
                    val iv = activity.scrollToBottomButton
                    iv?.x = event.rawX
                    // Integer half of the screen width in pixels, e.g. 540 on a 1080-pixel
                    // display.
                    val wDiv2 = activity.resources.displayMetrics.widthPixels / 2

                    // Horizontal swipe past half the screen width
                    if (activity.touchDownX - event.x > wDiv2) {
                        // Leftward travel counts: pressed at x 900 and now at 300 gives 600, over
                        // 540, so dragging starts; tint, icon and flag change only on the
                        // transition, not on every move.
                        if (!activity.isDragging) {
                            activity.isDragging = true
                            activity.replyBar?.setRecordingTint(
                                activity.viewModel.getThemeColor(Theme.Type.FG, MediaUtils.getThemeAttrData(activity, com.jalriren.chat.dating.massenger.R.attr.colorError)),
                                true
                            )
                            activity.scrollToBottomButton?.setImageResource(com.jalriren.chat.dating.massenger.R.drawable.ic_round_cancel)
                            activity.scrollToBottomButton?.imageTintList = ColorStateList.valueOf(MediaUtils.getThemeAttrData(activity, com.jalriren.chat.dating.massenger.R.attr.colorOnError))
                        }
                    } else if (activity.isDragging) {
                        // Moving back within the distance undoes the drag, and the done icon
                        // returns if fling mode is still on, since the drag had replaced it.
                        activity.isDragging = false
                        activity.replyBar?.setRecordingTint(
                            activity.viewModel.getThemeColor(Theme.Type.FG, MediaUtils.getThemeAttrData(activity, com.jalriren.chat.dating.massenger.R.attr.colorError)),
                            false
                        )
                        if (activity.isFlinging) {
                            activity.scrollToBottomButton?.setImageResource(com.jalriren.chat.dating.massenger.R.drawable.ic_round_done)
                            activity.scrollToBottomButton?.imageTintList = ColorStateList.valueOf(activity.viewModel.getThemeColor(Theme.Type.FG, MediaUtils.getThemeAttrData(activity, com.jalriren.chat.dating.massenger.R.attr.colorError)))
                        }
                    }

                    // Upward swipe past a quarter of the screen width
                    if (activity.touchDownY - event.y > wDiv2 / 2) {
                        // A quarter of the width, 270 px at 1080, starts fling mode unless
                        // dragging; vibration marks the change, 75 ms on entry and 50 ms on exit.
                        if (!activity.isFlinging && !activity.isDragging) {
                            activity.isFlinging = true
                            MediaUtils.vibrate(75L, activity)
                            activity.scrollToBottomButton?.setImageResource(com.jalriren.chat.dating.massenger.R.drawable.ic_round_done)
                            activity.scrollToBottomButton?.imageTintList = ColorStateList.valueOf(activity.viewModel.getThemeColor(Theme.Type.FG, MediaUtils.getThemeAttrData(activity, com.jalriren.chat.dating.massenger.R.attr.colorError)))
                        }
                    } else if (activity.isFlinging) {
                        activity.isFlinging = false
                        MediaUtils.vibrate(50L, activity)
                        activity.scrollToBottomButton?.setImageResource(com.jalriren.chat.dating.massenger.R.drawable.ic_round_cancel)
                        activity.scrollToBottomButton?.imageTintList = ColorStateList.valueOf(MediaUtils.getThemeAttrData(activity, com.jalriren.chat.dating.massenger.R.attr.colorOnError))
                    }
                } else {
                    return false
                }
                true
            }
            else -> {
                // The library role R8 merged in under the other kinds is
                // ChatTouchListenerLibraryRoles; here they do nothing and leave the event to the view.
                false
            }
        }
    }
}
