package app.ui.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import app.setup.ModuleProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.ProfileNotif
import com.jalriren.chat.dating.massenger.model.entity.ReportMessage
import com.jalriren.chat.dating.massenger.view.ChatActivity
import app.databinding.DialogContactBinding

/**
 * Callback for a single message's menu. The Int is a menu item id. The Boolean and String pass
 * through unchanged to each branch's helper under varying parameter names (isViewOnce,
 * isFastForward, appendToRecent, isSilent, isSafeMessage, markAsViewOnce, setMultipleReminder,
 * isHousebold). An id matching no branch does nothing.
 */
class MessageMenuListener(val activity: ChatActivity) : (Message, Int, Boolean, String) -> Unit {

    override fun invoke(
        message: Message,
        menuItemId: Int,
        sendAsFile: Boolean,
        mediaPath: String
    ) {
        when (menuItemId) {
            R.id.action_reply -> {
                // Reply and forward exclude each other: reply clears forwarded, and forward clears
                // pendingQuote.
                activity.viewModel.forwarded = null
                // The quote bar is shown with action 8 before pendingQuote is set.
                activity.showQuotedMessage(message, ChatActionHandler(activity, 8))
                activity.viewModel.replyTarget = message
            }
            R.id.copy -> {
                // The sender name becomes the clip's label. Only the message text is the pasted
                // content.
                val label = message.senderName
                val text = message.text
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Creates a new text clip to put on the clipboard
                val clip = ClipData.newPlainText(label, text)
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip)
            }
            R.id.report -> {
                // Report goes through the shared confirmation with a one-message list.
                activity.confirmDeleteMessages(activity.viewModel, listOf(message)) { ModuleProvider(2).invoke() }
            }
            R.id.action_forward -> {
                // The cursor is placed after the inserted text, at index text.length.
                activity.binding.input.setText(message.text)
                activity.binding.input.setSelection(message.text.length)
                activity.viewModel.replyTarget = null
                // The "forwarded" label is set on the result of message.copy().
                // viewModel.forwarded is set to message itself.
                val replyMessage = message.copy()
                replyMessage.senderName = activity.getString(R.string.forwarded_message)
                activity.showQuotedMessage(
                    message = replyMessage,
                    onClose = ChatActionHandler(activity, 10),
                )
                activity.viewModel.forwarded = message
            }
            R.id.delete -> {
                activity.dialog?.dismiss()
                val builder = MaterialAlertDialogBuilder(activity, R.style.BaseAlertDialog)
                    .setTitle(R.string.delete_message)
                    .setNegativeButton(R.string.cancel, null)

                // In a group, deletion uses a plain confirm listener. In a one-to-one chat, the
                // dialog also shows a checkbox labelled with the contact's name, checked by
                // default. DeleteMessageListener reads it through the binding.
                var onClickListener: DialogInterface.OnClickListener? = null
                if (activity.viewModel.contact.isGroup()) {
                    builder.setMessage(activity.getString(R.string.delete_group_message_description))
                    onClickListener = ChatConfirmClickListener(activity, message)
                } else {
                    val dialogContactBinding = DialogContactBinding.inflate(activity.layoutInflater)
                    dialogContactBinding.checkBox.apply {
                        isChecked = true
                        text = activity.getString(
                            R.string.delete_for_contact,
                            activity.viewModel.contact.name
                        )
                    }
                    activity.dialog?.dismiss()
                    builder.setMessage(activity.getString(R.string.delete_message_description))
                    builder.setView(dialogContactBinding.root)
                    
                    onClickListener = DeleteMessageListener(
                        activity,
                        message,
                        dialogContactBinding
                    )
                }
                builder.setPositiveButton(R.string.delete, onClickListener)
                builder.show()
            }
            // Media branches send to the message sender with these values. download_60px passes
            // size 60, download_360px 720 and download_720px 1440, all with quality -1. original
            // passes size 0, quality 1. document passes size 0, quality 0.
            R.id.download_60px -> {
                activity.reportMedia(activity.viewModel, sendAsFile, listOf(message.sender), mediaPath, 60, (-1).toByte(), message.uid)
            }
            R.id.download_360px -> {
                activity.reportMedia(activity.viewModel, sendAsFile, listOf(message.sender), mediaPath, 720, (-1).toByte(), message.uid)
            }
            R.id.download_720px -> {
                activity.reportMedia(activity.viewModel, sendAsFile, listOf(message.sender), mediaPath, 1440, (-1).toByte(), message.uid)
            }
            R.id.original -> {
                activity.reportMedia(activity.viewModel, sendAsFile, listOf(message.sender), mediaPath, 0, 1, message.uid)
            }
            R.id.document -> {
                activity.reportMedia(activity.viewModel, sendAsFile, listOf(message.sender), mediaPath, 0, 0, message.uid)
            }
            // setMuteDuration minutes: hour 60, day 180, week 300, always 0. The *_as ids below
            // pass the same values to setSilentForDuration.
            R.id.hour -> {
                activity.applyRateLimit(activity.viewModel, sendAsFile, listOf(message.sender), 60, message.uid)
            }
            R.id.day -> {
                activity.applyRateLimit(activity.viewModel, sendAsFile, listOf(message.sender), 180, message.uid)
            }
            R.id.week -> {
                activity.applyRateLimit(activity.viewModel, sendAsFile, listOf(message.sender), 300, message.uid)
            }
            R.id.always -> {
                activity.applyRateLimit(activity.viewModel, sendAsFile, listOf(message.sender), 0, message.uid)
            }
            // Same minute values as the mute branches above: 60, 180, 300 and 0.
            R.id.hour_as -> {
                activity.applyCommentRateLimit(activity.viewModel, sendAsFile, listOf(message.sender), 60, message.uid)
            }
            R.id.day_as -> {
                activity.applyCommentRateLimit(activity.viewModel, sendAsFile, listOf(message.sender), 180, message.uid)
            }
            R.id.week_as -> {
                activity.applyCommentRateLimit(activity.viewModel, sendAsFile, listOf(message.sender), 300, message.uid)
            }
            R.id.always_as -> {
                activity.applyCommentRateLimit(activity.viewModel, sendAsFile, listOf(message.sender), 0, message.uid)
            }
            // setMessageTimeout minutes: forever 60, year 360, years 720, forever_timeout 1440,
            // timeout 0. Each branch also passes the message itself.
            R.id.forever -> {
                activity.muteItems(activity.viewModel, sendAsFile, listOf(message.sender), 60, message, message.uid)
            }
            R.id.year -> {
                activity.muteItems(activity.viewModel, sendAsFile, listOf(message.sender), 360, message, message.uid)
            }
            R.id.years -> {
                activity.muteItems(activity.viewModel, sendAsFile, listOf(message.sender), 720, message, message.uid)
            }
            R.id.forever_timeout -> {
                activity.muteItems(activity.viewModel, sendAsFile, listOf(message.sender), 1440, message, message.uid)
            }
            R.id.timeout -> {
                activity.muteItems(activity.viewModel, sendAsFile, listOf(message.sender), 0, message, message.uid)
            }
            // setMessageTtl seconds: five_ttl 5, off 15, twelve_hours_ttl 30, ttl 0.
            R.id.five_ttl -> {
                activity.restrictItems(activity.viewModel, sendAsFile, listOf(message.sender), 5, message, message.uid)
            }
            R.id.off -> {
                activity.restrictItems(activity.viewModel, sendAsFile, listOf(message.sender), 15, message, message.uid)
            }
            R.id.twelve_hours_ttl -> {
                activity.restrictItems(activity.viewModel, sendAsFile, listOf(message.sender), 30, message, message.uid)
            }
            R.id.ttl -> {
                activity.restrictItems(activity.viewModel, sendAsFile, listOf(message.sender), 0, message, message.uid)
            }
            // setAutoDeleteTimer seconds: five 5, twelve_hours 15, twenty_four_hours 30, auto_off
            // 0. These match the TTL values above.
            R.id.five -> {
                activity.silenceItems(activity.viewModel, sendAsFile, listOf(message.sender), 5, message, message.uid)
            }
            R.id.twelve_hours -> {
                activity.silenceItems(activity.viewModel, sendAsFile, listOf(message.sender), 15, message, message.uid)
            }
            R.id.twenty_four_hours -> {
                activity.silenceItems(activity.viewModel, sendAsFile, listOf(message.sender), 30, message, message.uid)
            }
            R.id.auto_off -> {
                activity.silenceItems(activity.viewModel, sendAsFile, listOf(message.sender), 0, message, message.uid)
            }
            // setDisappearingDuration minutes: twenty_four_h 60, seventy_two_h 1440 (24 × 60),
            // second_week 10080 (7 × 1440), first_month 43200 (30 × 1440), disappearing_off 0.
            R.id.twenty_four_h -> {
                activity.banItems(activity.viewModel, sendAsFile, listOf(message.sender), 60, message.uid)
            }
            R.id.seventy_two_h -> {
                activity.banItems(activity.viewModel, sendAsFile, listOf(message.sender), 1440, message.uid)
            }
            R.id.second_week -> {
                activity.banItems(activity.viewModel, sendAsFile, listOf(message.sender), 10080, message.uid)
            }
            R.id.first_month -> {
                activity.banItems(activity.viewModel, sendAsFile, listOf(message.sender), 43200, message.uid)
            }
            R.id.disappearing_off -> {
                activity.banItems(activity.viewModel, sendAsFile, listOf(message.sender), 0, message.uid)
            }
            // correct_gender calls confirmRemoveContact with no duration. The message uid is the
            // target.
            R.id.correct_gender -> {
                activity.confirmRemoveItems(activity.viewModel, sendAsFile, listOf(message.sender), message.uid) {}
            }
            // The remove_* branches parse two JSON fields of the message: replyMedia as a Comment
            // and mediaPath as a ProfileNotif. Malformed JSON makes Gson throw, and nothing here
            // catches it. Only profileUserUid is used from the ProfileNotif.
            R.id.remove_one_hour -> {
                val parsedText =
                    Gson().fromJson(message.replyMedia, TypeToken.get(Comment::class.java))
                val jsonData =
                    Gson().fromJson(message.mediaPath, TypeToken.get(ProfileNotif::class.java))
                // delayTimestamp per id: remove_one_hour 1440, remove_two_days 10080,
                // remove_one_week 43200, remove_something_else 0. remindMeId is 64 in every
                // branch.
                activity.banFromComments(activity.viewModel, sendAsFile, listOf(parsedText), 1440, jsonData.profileUserUid, message.uid)
            }
            R.id.remove_two_days -> {
                val parsedText =
                    Gson().fromJson(message.replyMedia, TypeToken.get(Comment::class.java))
                val jsonData =
                    Gson().fromJson(message.mediaPath, TypeToken.get(ProfileNotif::class.java))
                activity.banFromComments(activity.viewModel, sendAsFile, listOf(parsedText), 10080, jsonData.profileUserUid, message.uid)
            }
            R.id.remove_one_week -> {
                val parsedText =
                    Gson().fromJson(message.replyMedia, TypeToken.get(Comment::class.java))
                val jsonData =
                    Gson().fromJson(message.mediaPath, TypeToken.get(ProfileNotif::class.java))
                activity.banFromComments(activity.viewModel, sendAsFile, listOf(parsedText), 43200, jsonData.profileUserUid, message.uid)
            }
            R.id.remove_something_else -> {
                val parsedText =
                    Gson().fromJson(message.replyMedia, TypeToken.get(Comment::class.java))
                val jsonData =
                    Gson().fromJson(message.mediaPath, TypeToken.get(ProfileNotif::class.java))
                activity.banFromComments(activity.viewModel, sendAsFile, listOf(parsedText), 0, jsonData.profileUserUid, message.uid)
            }
            // The *_recorded branches act only on a ReportMessage, and any other message does
            // nothing. The receiver is reporterUser, not sender. Minutes: 5, 15, 30, and 0 for
            // recorded_off.
            R.id.five_recorded -> {
                if (message is ReportMessage) {
                    activity.suspendItems(activity.viewModel, sendAsFile, listOf(message.reporterUser), 5, message.uid)
                }
            }
            R.id.twelve_hours_recorded -> {
                if (message is ReportMessage) {
                    activity.suspendItems(activity.viewModel, sendAsFile, listOf(message.reporterUser), 15, message.uid)
                }
            }
            R.id.twenty_four_hours_recorded -> {
                if (message is ReportMessage) {
                    activity.suspendItems(activity.viewModel, sendAsFile, listOf(message.reporterUser), 30, message.uid)
                }
            }
            R.id.recorded_off -> {
                if (message is ReportMessage) {
                    activity.suspendItems(activity.viewModel, sendAsFile, listOf(message.reporterUser), 0, message.uid)
                }
            }
        }
    }
}
