/*
 * Routes each value from a collected flow into ChatViewModel, with the constructor's kind choosing
 * the event family: 0 reads every value as a ContactEvent, and any other kind reads it as a
 * MessageEvent. Every contact case, and most message cases, first compare a uid on the event with
 * the open contact's uid and ignore events that do not match. Message cases either call view-model
 * methods such as addMessage, updateDelivery and updateMessage, or edit the list from
 * getMessages() directly and then publish a list item to messagesState. A received message also
 * restarts receiveJob, and a send error is handed to SendErrorLambda on the application scope.
 */
package app.profile

import app.ui.handlers.isPvGroup
import androidx.lifecycle.viewModelScope
import app.chat.sync.ChatClearEvent
import app.chat.sync.ChatRoomJoinRequest
import app.chat.sync.ContactBlockEvent
import app.chat.sync.ContactChangedEvent
import app.chat.sync.ContactEvent
import app.chat.sync.ContactMuteEvent
import app.chat.sync.ContactUnblockEvent
import app.chat.sync.ContactUpdate
import app.chat.sync.MessageBubbleRequest
import app.chat.sync.MessageDeleteEvent
import app.chat.sync.MessageDeliveryEvent
import app.chat.sync.MessageDeliveryRequest
import app.chat.sync.MessageEvent
import app.chat.sync.MessageReadEvent
import app.chat.sync.MessageReceivedEvent
import app.chat.sync.MessageRecallEvent
import app.chat.sync.MessageRemoveEvent
import app.chat.sync.MessageRetryEvent
import app.chat.sync.MessageSentEvent
import app.chat.sync.MessageTransferEvent
import app.chat.sync.MessageUpdate
import app.chat.sync.SendErrorEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Applies chat events to the open conversation:
 * - kind 0: contact events
 * - any other kind: message events
 */
class ChatEventHandler(
    private val viewModel: ChatViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Called once for each value collected from the flow, so the branch taken depends only on the
     * kind fixed at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a non-contact value arrives while kind is
                // 0, and the MessageEvent cast in the other branch behaves the same way.
                val event = value as ContactEvent
                val contact = event.contact
                // Events for any other contact are dropped, so only the open conversation's
                // contact is changed.
                if (contact.uid == viewModel.getContact().uid) {
                    when (event) {
                        is ContactUpdate -> {
                            // A silent update leaves the shown user unchanged, and a non-silent
                            // one passes null as the second argument to setContactUser.
                            if (!event.silent) viewModel.setContactUser(contact.user, null)
                        }
                        is ContactMuteEvent -> viewModel.getContact().muted = contact.muted
                        is ContactBlockEvent -> viewModel.updateBlockState(2)
                        is ContactUnblockEvent -> viewModel.updateBlockState(2)
                        is ContactChangedEvent -> if (!event.silent) viewModel.contactState.value = ContactOnlyItem(viewModel.getContact())
                        else -> Unit
                    }
                }
            }
            else -> {
                val event = value as MessageEvent
                // These values are read once per event: messages is the live list that several
                // branches below change in place before publishing a wrapper around that same list
                // to messagesState.
                val dispatcher = viewModel.dispatcher
                val statusVal = viewModel.messagesState
                val messages = viewModel.getMessages()
                when (event) {
                    is MessageSentEvent -> {
                        // Sent events match on senderUid, while most other message cases match on
                        // receiverUid.
                        if (event.message.senderUid == viewModel.getContact().uid) {
                            viewModel.addMessage(event.message)
                        }
                    }
                    is MessageReadEvent -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            viewModel.updateDelivery(event.message, true)
                        }
                    }
                    is MessageDeliveryEvent -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            // The list is republished only when updateAllUnreadDeliveryUntil
                            // reports a change, so a delivery that altered nothing causes no
                            // emission.
                            val changed = messages.updateAllUnreadDeliveryUntil(event.message)
                            if (changed) statusVal.publish(MessageListToggleItem(messages, false))
                        }
                    }
                    is MessageReceivedEvent -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            val msg = event.message
                            // Receiver colours are copied from the coloured theme onto the message
                            // before it is shown, and without a coloured theme the message keeps
                            // its own colours.
                            val theme = viewModel.getColoredTheme()
                            if (theme != null) {
                                msg.textColor = theme.receiverTextColor()
                                msg.bubbleColorStart = theme.receiverBubbleColorStart()
                                msg.bubbleColorEnd = theme.receiverBubbleColorEnd()
                            }
                            // A trailing type-54 placeholder is replaced in place by the received message
                            if (messages.isEmpty() || messages.getLast().type.toInt() != 54) {
                                // Appending publishes a flags item, while the in-place replacement
                                // below publishes a toggle item, and only when updateMessage
                                // reports a change.
                                messages.addLast(msg)
                                statusVal.publish(MessageListFlagsItem(messages, true, false))
                            } else {
                                // Example: if the last entry is type 54 with uid 17, the received
                                // message takes uid 17, so updateMessage finds and replaces that
                                // entry instead of adding a second one.
                                msg.uid = messages.getLast().uid
                                val changed = messages.updateMessage(msg)
                                if (changed) statusVal.publish(MessageListToggleItem(messages, false))
                            }
                            // Each received message cancels the previous receiveJob before
                            // launching a new ClearMessagesCoroutine on the view model scope, so
                            // receiveJob holds only the latest launch.
                            viewModel.receiveJob?.cancel(null)
                            viewModel.receiveJob = viewModel.viewModelScope.launch(dispatcher) { ClearMessagesCoroutine(viewModel)() }
                        }
                    }
                    is MessageUpdate -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            // apply changes the contact's existing user object, setting its
                            // onlineTime to the event time, before passing it back to
                            // setContactUser.
                            val user = viewModel.getContact().user.apply { onlineTime = event.message.time }
                            viewModel.setContactUser(user, null)
                        }
                    }
                    is ChatClearEvent -> {
                        if (event.message.senderUid == viewModel.getContact().uid) {
                            // The current theme is cached before the reload starts, and
                            // launchLoad(true, true) then rebuilds the conversation.
                            viewModel.setCachedTheme(viewModel.getTheme())
                            viewModel.launchLoad(true, true)
                        }
                    }
                    is MessageTransferEvent -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            val msg = event.message
                            // Type 20 or edited messages update an existing entry and get transfer
                            // 1 when the current user sent them, or 2 otherwise; every other
                            // message is added as a new one.
                            if (msg.type.toInt() == 20 || msg.edited) {
                                msg.transfer = if (msg.senderUid == viewModel.currUser.uid) 1 else 2
                                viewModel.updateMessage(msg)
                            } else {
                                viewModel.addMessage(msg)
                            }
                        }
                    }
                    is MessageDeliveryRequest -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            viewModel.updateDelivery(event.message, true)
                        }
                    }
                    is MessageRecallEvent -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            viewModel.addMessage(event.message)
                        }
                    }
                    is MessageRemoveEvent -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            val msg = event.message
                            val time = event.time
                            val userUid = event.userUid
                            val notificationId = event.notificationId
                            val message = event.messageText
                            val count = event.count
                            // Example: userUid 0 removes the message by uid and publishes the
                            // header item only if a removal happened, while userUid 5 publishes it
                            // without touching the list.
                            if (userUid <= 0) {
                                if (messages.removeByUid(msg.uid)) {
                                    statusVal.publish(MessageListHeaderItem(messages, time, userUid, notificationId, message, count))
                                }
                            } else {
                                statusVal.publish(MessageListHeaderItem(messages, time, userUid, notificationId, message, count))
                            }
                        }
                    }
                    is MessageBubbleRequest -> {
                        val msg = event.message
                        // Bubble requests match either direction, so messages both sent to and
                        // received from the contact are updated.
                        if (msg.receiverUid == viewModel.getContact().uid || msg.senderUid == viewModel.getContact().uid) {
                            viewModel.updateMessage(msg)
                        }
                    }
                    is MessageDeleteEvent -> {
                        val msg = event.message
                        // This case compares no contact uid, and the list is republished only when
                        // an entry with the deleted message's uid was present.
                        if (messages.removeByUid(msg.uid)) {
                            statusVal.publish(MessageListTextItem(messages, msg.time, msg.text))
                        }
                    }
                    is ChatRoomJoinRequest -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            val text = event.text
                            val shouldScroll = event.shouldScroll
                            val flag = event.flag
                            val key = event.key
                            // The JSON in text is parsed as an array of Message, and the TypeToken
                            // keeps the list's Message element type at runtime for Gson.
                            val parsed = if (viewModel.getContact().isPvGroup) {
                                Gson().fromJson<List<Message>>(text, object : TypeToken<List<Message>>() {}.type)
                            } else {
                                Gson().fromJson<List<Message>>(text, object : TypeToken<List<Message>>() {}.type)
                            }
                            // A leading type 56 or 58 entry is dropped first so that repeated
                            // loads do not pile up leading entries; with shouldScroll, a fresh
                            // type-58 entry is then put back at the front.
                            if (messages.size >= 1 && (messages.getFirst().type.toInt() == 56 || messages.getFirst().type.toInt() == 58)) {
                                messages.removeFirst()
                            }
                            // addReadMessages receives the contact only when shouldScroll is
                            // false, and null otherwise.
                            messages.addReadMessages(parsed, if (shouldScroll) null else viewModel.getContact())
                            if (shouldScroll) {
                                // The new front entry carries a random UUID string as its text.
                                val text2 = UUID.randomUUID().toString()
                                val msg = Message(text2, 58, 2)
                                messages.addFirst(msg)
                            }
                            // The focus item carries the request's key and flag together with the
                            // list and the shouldScroll choice.
                            statusVal.publish(MessageListFocusItem(messages, shouldScroll, key, 0, flag, null, 40))
                        }
                    }
                    is MessageRetryEvent -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            // Retry results are passed whole to the view model.
                            viewModel.onMessageActionResult(event)
                        }
                    }
                    is SendErrorEvent -> {
                        if (event.message.receiverUid == viewModel.getContact().uid) {
                            // SendErrorLambda runs on App.applicationScope rather than
                            // viewModelScope, so clearing the view model does not cancel it.
                            App.applicationScope.launch(dispatcher) { SendErrorLambda(event, viewModel)() }
                        }
                    }
                }
            }
        }
    }
}
