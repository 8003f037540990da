/*
 * Carries out one message's context-menu choice. It receives the message, the chosen menu item id,
 * a boolean flag and a path string, and forwards to a matching action on ChatActivity or
 * BaseActivity. Reply and forward set up the quoted-message bar and record the message in the
 * viewModel, copy places the text on the clipboard, and delete builds a confirmation dialog whose
 * form depends on whether the chat is a group. The remaining ids fall into groups. Every id in a
 * group calls the same helper, and only a fixed number differs between them. The receiver list is
 * the sender (or the reporter, for a ReportMessage), and the boolean flag is passed on under
 * whatever name that helper uses.
 */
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
 * The class implements the function type (Message, Int, Boolean, String) -> Unit, so an instance
 * can be passed wherever such a lambda is expected, and onMessageAction simply forwards to invoke.
 */
class MessageMenuListener(val activity: ChatActivity) : (Message, Int, Boolean, String) -> Unit {

    /** invoke under the name the Java menu rows call it by (MessageMenuClickListener, ReportMessageHolder). */
    fun onMessageAction(message: Message, menuItemId: Int, sendAsFile: Boolean, mediaPath: String) =
        invoke(message, menuItemId, sendAsFile, mediaPath)

    /**
     * sendAsFile and mediaPath are not interpreted here. They go straight into helper parameters
     * with other names, such as isViewOnce and selectedReceiverType for shareMediaItems,
     * isFastForward for the mute helpers, and appendToRecent for setMessageTimeout.
     */
    override fun invoke(
        message: Message,
        menuItemId: Int,
        sendAsFile: Boolean,
        mediaPath: String
    ) {
        // when is used as a statement with no else branch, so an id that matches nothing returns
        // without any effect.
        when (menuItemId) {
            // Clearing forwarded before the quote is shown, and clearing pendingQuote in the
            // forward branch, means that after either branch only one of the two viewModel fields
            // is set.
            R.id.action_reply -> {
                activity.viewModel.forwarded = null
                activity.showQuotedMessage(message, ChatActionHandler(activity, 8))
                activity.viewModel.pendingQuote = message
            }
            // The sender name becomes the clip's label and the message text its content, replacing
            // whatever primary clip the clipboard held.
            R.id.copy -> {
                val label = message.senderName
                val text = message.text
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Creates a new text clip to put on the clipboard
                val clip = ClipData.newPlainText(label, text)
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip)
            }
            // Report passes a one-element list to the shared confirmation flow, with
            // ModuleProvider(2) as the action to run.
            R.id.report -> {
                activity.confirmMessageAction(
                    viewModel = activity.viewModel,
                    messages = listOf(message),
                    messageAction = ModuleProvider(2)
                )
            }
            // The text is copied into the input box with the cursor placed after its last
            // character; for example, a 12-character text sets the selection to 12.
            R.id.action_forward -> {
                activity.binding.messageInput.setText(message.text)
                activity.binding.messageInput.setSelection(message.text.length)
                activity.viewModel.pendingQuote = null
                // The forwarded-message label is set on the object returned by copy(), which is
                // what the quote bar displays, while forwarded records the message that was passed
                // in.
                val replyMessage = message.copy()
                replyMessage.senderName = activity.getString(R.string.forwarded_message)
                activity.showQuotedMessage(
                    message = replyMessage,
                    action = ChatActionHandler(activity, 10),
                )
                activity.viewModel.forwarded = message
            }
            // Any open dialog is dismissed before the delete dialog is built. That dialog's
            // message and positive-button handler differ between group and one-to-one chats.
            R.id.delete -> {
                activity.dialog?.dismiss()
                val builder = MaterialAlertDialogBuilder(activity, R.style.BaseAlertDialog)
                    .setTitle(R.string.delete_message)
                    .setNegativeButton(R.string.cancel, null)

                var onClickListener: DialogInterface.OnClickListener? = null
                // In a group chat the dialog is a plain confirmation, and ChatConfirmClickListener
                // receives the message directly.
                if (activity.viewModel.contact.isGroup) {
                    builder.setMessage(activity.getString(R.string.delete_group_message_description))
                    onClickListener = ChatConfirmClickListener(activity, message)
                } else {
                    // In a one-to-one chat a checkbox naming the contact is added, checked by
                    // default. DeleteMessageListener is given the whole binding, so the checkbox
                    // as the user left it is available when Delete is pressed.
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
                // Cancel has a null listener, so it only closes the dialog, while Delete runs
                // whichever listener the branch above chose.
                builder.setPositiveButton(R.string.delete, onClickListener)
                builder.show()
            }
            // The five media ids differ only in mediaSize and mediaQuality: 60, 720 and 1440 with
            // quality -1 for the three pixel items, 0 with quality 1 for original, and 0 with
            // quality 0 for document.
            R.id.download_60px -> {
                BaseActivity.shareMediaItems(
                    activity = activity,
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    selectedReceiverType = mediaPath,
                    mediaSize = 60,
                    mediaQuality = (-1).toByte(),
                    userId = message.uid
                )
            }
            // Same call as the 60px item, with mediaSize 720 instead of 60.
            R.id.download_360px -> {
                BaseActivity.shareMediaItems(
                    activity = activity,
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    selectedReceiverType = mediaPath,
                    mediaSize = 720,
                    mediaQuality = (-1).toByte(),
                    userId = message.uid
                )
            }
            // Same call again, with mediaSize 1440.
            R.id.download_720px -> {
                BaseActivity.shareMediaItems(
                    activity = activity,
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    selectedReceiverType = mediaPath,
                    mediaSize = 1440,
                    mediaQuality = (-1).toByte(),
                    userId = message.uid
                )
            }
            // The only media item that passes mediaQuality 1, with mediaSize 0.
            R.id.original -> {
                BaseActivity.shareMediaItems(
                    activity = activity,
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    selectedReceiverType = mediaPath,
                    mediaSize = 0,
                    mediaQuality = 1,
                    userId = message.uid
                )
            }
            // Both mediaSize and mediaQuality are 0 for this item.
            R.id.document -> {
                BaseActivity.shareMediaItems(
                    activity = activity,
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    selectedReceiverType = mediaPath,
                    mediaSize = 0,
                    mediaQuality = 0,
                    userId = message.uid
                )
            }
            // The four mute ids pass minutes 60, 180, 300 and 0 in turn (hour, day, week, always),
            // with the sender as the only receiver.
            R.id.hour -> {
                activity.setMuteDuration(
                    viewModel = activity.viewModel,
                    isFastForward = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 60,
                    userId = message.uid
                )
            }
            // Same mute call with minutes 180.
            R.id.day -> {
                activity.setMuteDuration(
                    viewModel = activity.viewModel,
                    isFastForward = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 180,
                    userId = message.uid
                )
            }
            // Same mute call with minutes 300.
            R.id.week -> {
                activity.setMuteDuration(
                    viewModel = activity.viewModel,
                    isFastForward = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 300,
                    userId = message.uid
                )
            }
            // The always item passes minutes 0.
            R.id.always -> {
                activity.setMuteDuration(
                    viewModel = activity.viewModel,
                    isFastForward = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 0,
                    userId = message.uid
                )
            }
            // The silent ids mirror the mute ids with the same values, 60, 180, 300 and 0, but
            // call setSilentForDuration.
            R.id.hour_as -> {
                activity.setSilentForDuration(
                    viewModel = activity.viewModel,
                    isFastForward = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 60,
                    userId = message.uid
                )
            }
            // Same silent call with minutes 180.
            R.id.day_as -> {
                activity.setSilentForDuration(
                    viewModel = activity.viewModel,
                    isFastForward = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 180,
                    userId = message.uid
                )
            }
            // Same silent call with minutes 300.
            R.id.week_as -> {
                activity.setSilentForDuration(
                    viewModel = activity.viewModel,
                    isFastForward = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 300,
                    userId = message.uid
                )
            }
            // The always_as item passes minutes 0.
            R.id.always_as -> {
                activity.setSilentForDuration(
                    viewModel = activity.viewModel,
                    isFastForward = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 0,
                    userId = message.uid
                )
            }
            // The timeout ids also pass the message itself and use minutes 60, 360, 720, 1440 and
            // 0 for forever, year, years, forever_timeout and timeout respectively.
            R.id.forever -> {
                activity.setMessageTimeout(
                    viewModel = activity.viewModel,
                    appendToRecent = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 60,
                    message = message,
                    userId = message.uid
                )
            }
            // Same timeout call with minutes 360.
            R.id.year -> {
                activity.setMessageTimeout(
                    viewModel = activity.viewModel,
                    appendToRecent = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 360,
                    message = message,
                    userId = message.uid
                )
            }
            // Same timeout call with minutes 720.
            R.id.years -> {
                activity.setMessageTimeout(
                    viewModel = activity.viewModel,
                    appendToRecent = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 720,
                    message = message,
                    userId = message.uid
                )
            }
            // Same timeout call with minutes 1440.
            R.id.forever_timeout -> {
                activity.setMessageTimeout(
                    viewModel = activity.viewModel,
                    appendToRecent = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 1440,
                    message = message,
                    userId = message.uid
                )
            }
            // The timeout item passes minutes 0.
            R.id.timeout -> {
                activity.setMessageTimeout(
                    viewModel = activity.viewModel,
                    appendToRecent = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 0,
                    message = message,
                    userId = message.uid
                )
            }
            // The TTL ids pass a value in seconds, not minutes: 5, 15, 30 and 0 for five_ttl, off,
            // twelve_hours_ttl and ttl.
            R.id.five_ttl -> {
                activity.setMessageTtl(
                    viewModel = activity.viewModel,
                    isSilent = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    ttlSeconds = 5,
                    message = message,
                    userId = message.uid
                )
            }
            // Same TTL call with ttlSeconds 15.
            R.id.off -> {
                activity.setMessageTtl(
                    viewModel = activity.viewModel,
                    isSilent = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    ttlSeconds = 15,
                    message = message,
                    userId = message.uid
                )
            }
            // Same TTL call with ttlSeconds 30.
            R.id.twelve_hours_ttl -> {
                activity.setMessageTtl(
                    viewModel = activity.viewModel,
                    isSilent = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    ttlSeconds = 30,
                    message = message,
                    userId = message.uid
                )
            }
            // The ttl item passes ttlSeconds 0.
            R.id.ttl -> {
                activity.setMessageTtl(
                    viewModel = activity.viewModel,
                    isSilent = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    ttlSeconds = 0,
                    message = message,
                    userId = message.uid
                )
            }
            // The auto-delete ids use the same seconds as the TTL ids, 5, 15, 30 and 0, with the
            // flag passed as isSafeMessage.
            R.id.five -> {
                activity.setAutoDeleteTimer(
                    viewModel = activity.viewModel,
                    isSafeMessage = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    timerSeconds = 5,
                    message = message,
                    userId = message.uid
                )
            }
            // Same auto-delete call with timerSeconds 15.
            R.id.twelve_hours -> {
                activity.setAutoDeleteTimer(
                    viewModel = activity.viewModel,
                    isSafeMessage = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    timerSeconds = 15,
                    message = message,
                    userId = message.uid
                )
            }
            // Same auto-delete call with timerSeconds 30.
            R.id.twenty_four_hours -> {
                activity.setAutoDeleteTimer(
                    viewModel = activity.viewModel,
                    isSafeMessage = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    timerSeconds = 30,
                    message = message,
                    userId = message.uid
                )
            }
            // The auto_off item passes timerSeconds 0.
            R.id.auto_off -> {
                activity.setAutoDeleteTimer(
                    viewModel = activity.viewModel,
                    isSafeMessage = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    timerSeconds = 0,
                    message = message,
                    userId = message.uid
                )
            }
            // The disappearing ids pass minutes 60, 1440, 10080, 43200 and 0 in turn, with the
            // flag passed as isViewOnce.
            R.id.twenty_four_h -> {
                activity.setDisappearingDuration(
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 60,
                    userId = message.uid
                )
            }
            // Same disappearing call with minutes 1440.
            R.id.seventy_two_h -> {
                activity.setDisappearingDuration(
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 1440,
                    userId = message.uid
                )
            }
            // Same disappearing call with minutes 10080.
            R.id.second_week -> {
                activity.setDisappearingDuration(
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 10080,
                    userId = message.uid
                )
            }
            // Same disappearing call with minutes 43200.
            R.id.first_month -> {
                activity.setDisappearingDuration(
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 43200,
                    userId = message.uid
                )
            }
            // The disappearing_off item passes minutes 0.
            R.id.disappearing_off -> {
                activity.setDisappearingDuration(
                    viewModel = activity.viewModel,
                    isViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    minutes = 0,
                    userId = message.uid
                )
            }
            // This id calls confirmRemoveContact with the sender as the only receiver, the message
            // uid as target, and a null confirmRemoveDuration.
            R.id.correct_gender -> {
                activity.confirmRemoveContact(
                    viewModel = activity.viewModel,
                    markAsViewOnce = sendAsFile,
                    selectedReceivers = listOf(message.sender),
                    targetReceiver = message.uid,
                    confirmRemoveDuration = null
                )
            }
            // Each reminder id parses two fields of the message with Gson on every click:
            // replyMedia as a Comment, which becomes the one-element list, and mediaPath as a
            // ProfileNotif, whose profileUserUid becomes the comment key.
            R.id.remove_one_hour -> {
                val parsedText =
                    Gson().fromJson(message.replyMedia, TypeToken.get(Comment::class.java))
                val jsonData =
                    Gson().fromJson(message.mediaPath, TypeToken.get(ProfileNotif::class.java))
                // The four reminder ids differ only in delayTimestamp (1440, 10080, 43200 and 0),
                // and all of them pass remindMeId 64.
                BaseActivity.setMessageReminder(
                    activity = activity,
                    viewModel = activity.viewModel,
                    setMultipleReminder = sendAsFile,
                    messageBoxModel = listOf(parsedText),
                    delayTimestamp = 1440,
                    commentKey = jsonData.profileUserUid,
                    targetReceiver = message.uid,
                    remindMeId = 64
                )
            }
            // Same parsing and reminder call with delayTimestamp 10080.
            R.id.remove_two_days -> {
                val parsedText =
                    Gson().fromJson(message.replyMedia, TypeToken.get(Comment::class.java))
                val jsonData =
                    Gson().fromJson(message.mediaPath, TypeToken.get(ProfileNotif::class.java))
                BaseActivity.setMessageReminder(
                    activity = activity,
                    viewModel = activity.viewModel,
                    setMultipleReminder = sendAsFile,
                    messageBoxModel = listOf(parsedText),
                    delayTimestamp = 10080,
                    commentKey = jsonData.profileUserUid,
                    targetReceiver = message.uid,
                    remindMeId = 64
                )
            }
            // Same parsing and reminder call with delayTimestamp 43200.
            R.id.remove_one_week -> {
                val parsedText =
                    Gson().fromJson(message.replyMedia, TypeToken.get(Comment::class.java))
                val jsonData =
                    Gson().fromJson(message.mediaPath, TypeToken.get(ProfileNotif::class.java))
                BaseActivity.setMessageReminder(
                    activity = activity,
                    viewModel = activity.viewModel,
                    setMultipleReminder = sendAsFile,
                    messageBoxModel = listOf(parsedText),
                    delayTimestamp = 43200,
                    commentKey = jsonData.profileUserUid,
                    targetReceiver = message.uid,
                    remindMeId = 64
                )
            }
            // The last reminder id passes delayTimestamp 0.
            R.id.remove_something_else -> {
                val parsedText =
                    Gson().fromJson(message.replyMedia, TypeToken.get(Comment::class.java))
                val jsonData =
                    Gson().fromJson(message.mediaPath, TypeToken.get(ProfileNotif::class.java))
                BaseActivity.setMessageReminder(
                    activity = activity,
                    viewModel = activity.viewModel,
                    setMultipleReminder = sendAsFile,
                    messageBoxModel = listOf(parsedText),
                    delayTimestamp = 0,
                    commentKey = jsonData.profileUserUid,
                    targetReceiver = message.uid,
                    remindMeId = 64
                )
            }
            // The recorded ids act only when the message is a ReportMessage, and do nothing for
            // any other message. The receiver is the reporterUser rather than the sender, with
            // minutes 5, 15, 30 and 0 in turn.
            R.id.five_recorded -> {
                if (message is ReportMessage) {
                    activity.setHiddenDuration(
                        viewModel = activity.viewModel,
                        isHousebold = sendAsFile,
                        selectedReceivers = listOf(message.reporterUser),
                        minutes = 5,
                        userId = message.uid
                    )
                }
            }
            // Same ReportMessage-only call with minutes 15.
            R.id.twelve_hours_recorded -> {
                if (message is ReportMessage) {
                    activity.setHiddenDuration(
                        viewModel = activity.viewModel,
                        isHousebold = sendAsFile,
                        selectedReceivers = listOf(message.reporterUser),
                        minutes = 15,
                        userId = message.uid
                    )
                }
            }
            // Same ReportMessage-only call with minutes 30.
            R.id.twenty_four_hours_recorded -> {
                if (message is ReportMessage) {
                    activity.setHiddenDuration(
                        viewModel = activity.viewModel,
                        isHousebold = sendAsFile,
                        selectedReceivers = listOf(message.reporterUser),
                        minutes = 30,
                        userId = message.uid
                    )
                }
            }
            // The recorded_off item passes minutes 0 and is skipped as well for any message that
            // is not a ReportMessage.
            R.id.recorded_off -> {
                if (message is ReportMessage) {
                    activity.setHiddenDuration(
                        viewModel = activity.viewModel,
                        isHousebold = sendAsFile,
                        selectedReceivers = listOf(message.reporterUser),
                        minutes = 0,
                        userId = message.uid
                    )
                }
            }
        }
    }
}
