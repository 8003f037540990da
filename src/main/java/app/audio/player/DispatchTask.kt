/*
 * Runs one of several UI actions on the chat and comments screens, picked by an integer type fixed
 * at construction, so a single Runnable class can be posted for several different jobs. The
 * constructor stores receiver, type and argument as they are, and run() reads them once and casts
 * them to whatever its branch needs. Branch 3 builds a voice-record bar, wires its callbacks and
 * stores it as the activity's replyBar. Branches 4 and 5 move the message list by comparing
 * layout-manager positions with the adapter's item count. Branch 9 either launches a replies load
 * on the comments view model's scope or scrolls the comments adapter.
 */
package app.audio.player

import app.chat.adapter.MessageAdapter
import app.chat.ui.VoiceRecordView
import app.chat.ui2.ChatCommentsFragment
import app.profile.CommentRepliesLoader
import app.profile.CommentRef
import app.profile.CommentEvent
import app.profile.MessageListFlagsItem
import app.profile.MessageListFocusItem
import app.ui.handlers.ChatActionHandler
import app.ui.handlers.ChatResourceObserver
import app.ui.handlers.NumberRangeFilter
import app.ui.handlers.UnreadScrollLayoutListener
import androidx.core.graphics.ColorUtils
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.view.ChatActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import android.content.res.ColorStateList
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The type selects the branch in run(): 3 adds the voice record view to the chat screen, 4 scrolls or
 * counts after a new message, 5 positions the list after a page loads, 9 refreshes comments. Each
 * branch casts receiver and argument to its own types, and a mismatch throws ClassCastException. The
 * library roles R8 merged into this class are DispatchTaskLibraryRoles; other types do nothing here.
 */
class DispatchTask(receiver: Any?, type: Int, argument: Any?) : Runnable {
    /**
     * Public through JvmField so Java callers read it directly; run() switches on it and never
     * changes it.
     */
    @JvmField
    val type: Int
    @JvmField
    val receiver: Any?
    @JvmField
    val argument: Any?

    init {
        // All three fields are vals, so run() only reads them and every call of run() takes the
        // same branch with the same objects.
        this.type = type
        this.receiver = receiver
        this.argument = argument
    }

    override fun run() {
        when (type) {
            3 -> {
                val chatActivity = receiver as ChatActivity
                val c027m0 = argument as Ref.BooleanRef
                val messageAdapter2 = VoiceRecordView(chatActivity)

                val aVar2 = chatActivity.binding
                // Replaces the whole filter array with one NumberRangeFilter(0), so any filters
                // set on the input before are dropped.
                aVar2.messageInput.setFilters(arrayOf<InputFilter>(NumberRangeFilter(0)))

                // The generated id is needed before the later layout params are built, because the
                // button and viewSpeedy constraints refer to this bar by id.
                messageAdapter2.id = View.generateViewId()
                // The same BooleanRef value also decides below whether the extra floating button
                // is added.
                messageAdapter2.setIsLongClick(c027m0.element)

                val constraintLayout = chatActivity.binding.root

                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the bar spans the root's width and
                // sits just above the emoji popup.
                val layoutParams = ConstraintLayout.LayoutParams(-1, -2)
                layoutParams.bottomToTop = chatActivity.binding.emojiPopup.id
                constraintLayout.addView(messageAdapter2, layoutParams)

                // INVISIBLE hides the voice group but keeps its space in the layout, which GONE
                // would not.
                chatActivity.binding.voiceGroup.setVisibility(View.INVISIBLE)

                if (c027m0.element) {
                    val floatingActionButton = FloatingActionButton(chatActivity, null)

                    floatingActionButton.id = View.generateViewId()
                    floatingActionButton.backgroundTintList =
                        ColorStateList.valueOf(chatActivity.viewModel.getThemeColor(Theme.Type.BG, (chatActivity.defaultBgColor.value as Number).toInt()))

                    val theme = chatActivity.viewModel
                    val tmpValue = TypedValue()
                    // The resolved attribute's data is only the fallback colour passed to
                    // themeColor for the FG tint.
                    chatActivity.theme.resolveAttribute(
                        2130969042,
                        tmpValue,
                        true
                    )
                    floatingActionButton.imageTintList = ColorStateList.valueOf(
                        theme.themeColor(Theme.Type.FG, tmpValue.data)
                    )

                    // Converts 32 dp to pixels; at density 2.0 this gives 64 px.
                    floatingActionButton.setCustomSize(
                        (chatActivity.resources.getDisplayMetrics().density * 32.0f).toInt()
                    )
                    // Integer division runs first: 64 / 8 * 5 = 40 px, while 63 / 8 * 5 = 35 px,
                    // so the icon is at most five eighths of the button.
                    floatingActionButton.setMaxImageSize(floatingActionButton.customSize / 8 * 5)

                    floatingActionButton.setImageResource(2131231450)


                    val layoutParams2 = ConstraintLayout.LayoutParams(-2, -2)
                    // Places the button after the bar's send view and 16 dp above the bar itself.
                    layoutParams2.startToEnd = messageAdapter2.send.id
                    layoutParams2.bottomToTop = messageAdapter2.getId()
                    layoutParams2.bottomMargin =
                        (chatActivity.resources.getDisplayMetrics().density * 16.0f).toInt()
                    constraintLayout.addView(floatingActionButton, layoutParams2)
                }

                // Only when a custom theme exists do send, delete and the background view take the
                // FG theme colour; otherwise their own tints stay.
                if (chatActivity.viewModel.customTheme() != null) {
                    val colorStateList = ColorStateList.valueOf(chatActivity.viewModel.themeColor(Theme.Type.FG, null))
                    messageAdapter2.send.setImageTintList(colorStateList)
                    messageAdapter2.delete.setImageTintList(colorStateList)
                    messageAdapter2.backgroundView.setBackgroundTintList(colorStateList)
                }

                // viewSpeedy may be absent from the root, and the null check picks between the two
                // bar styles.
                val view = constraintLayout.findViewById<View>(R.id.viewSpeedy)
                if (view != null) {
                    val layoutParams3 = view.layoutParams as ConstraintLayout.LayoutParams
                    // 0 is ConstraintLayout's PARENT_ID, so the view is centred in the parent and
                    // re-anchored above the new bar.
                    layoutParams3.startToStart = 0
                    layoutParams3.endToEnd = 0
                    layoutParams3.bottomToTop = messageAdapter2.getId()

                    // Assigning the params back is what makes the changed constraints apply at the
                    // next layout pass.
                    view.layoutParams = layoutParams3
                    messageAdapter2.setBackgroundColor(chatActivity.viewModel.themeColor(Theme.Type.INPUT, TypedValue().let {
                        chatActivity.theme.resolveAttribute(2130969007, it, true)
                        it.data
                    }))
                    messageAdapter2.divider.setVisibility(View.INVISIBLE)
                } else {
                    // Transparent bar; the divider gets the BG theme colour blended 17% toward
                    // opaque black, so a white background gives about 211 in each channel.
                    messageAdapter2.setBackgroundColor(0)
                    messageAdapter2.divider.setBackgroundColor(
                        ColorUtils.blendARGB(
                            chatActivity.viewModel.themeColor(
                                Theme.Type.BG,
                                TypedValue().let {
                                    chatActivity.theme.resolveAttribute(2130969047, it, true)
                                    it.data
                                }
                            ),
                            ViewCompat.MEASURED_STATE_MASK, 0.17f
                        )
                    )
                    messageAdapter2.divider.setVisibility(View.VISIBLE)
                }

                // The same observer class serves both callbacks, with mode 0 for delete and 1 for
                // send, each holding the root and the bar.
                val onDelete = ChatResourceObserver(chatActivity, constraintLayout, messageAdapter2, 0)
                messageAdapter2.onDelete = { aboutPermission -> onDelete.invoke(aboutPermission) }
                val onSend = ChatResourceObserver(chatActivity, constraintLayout, messageAdapter2, 1)
                messageAdapter2.onSend = { file -> onSend.invoke(file) }

                val onSendTyping = ChatActionHandler(chatActivity, 4)
                messageAdapter2.onSendTyping = { onSendTyping.invoke() }

                // The bar becomes the activity's replyBar only after all its styling and callbacks
                // are in place.
                chatActivity.replyBar = messageAdapter2
            }

            4 -> {
                val chatActivity2 = receiver as ChatActivity
                val flags = argument as MessageListFlagsItem

                val speedyLinearLayoutManager = chatActivity2.layoutManager
                // Index of the last visible row, compared below with the adapter's item count to
                // tell whether the list is near its bottom.
                val l = speedyLinearLayoutManager.findLastVisibleItemPosition()

                // With pinned set, a list within 2 rows of the end (3 when the contact is not a
                // user) follows the new message: with 20 items and a user contact, l of 18 or more
                // scrolls to item 19.
                if (flags.pinned) {
                    if (l >= chatActivity2.messageAdapter.itemCount - (if (chatActivity2.viewModel.contact.isUser()) 2 else 3)) {
                        chatActivity2.markpreviousMessagesAsDelivered(chatActivity2.messageAdapter.itemCount - 1)
                        chatActivity2.binding.recycler.smoothScrollToPosition(chatActivity2.messageAdapter.itemCount - 1)
                    } else {
                        // Otherwise a chat message at the end raises unreadCount, and the badge is
                        // shown only while the scroll-down button is visible.
                        val messageAdapter22 = chatActivity2.messageAdapter
                        val message = messageAdapter22.getMessage(messageAdapter22.itemCount - 1)
                        if (message != null && message.isChatMessage) {
                            val count = ++chatActivity2.unreadCount
                            chatActivity2.binding.unreadBadge.text = count.toString()
                            if (chatActivity2.binding.scrollDownButton.getVisibility() == View.VISIBLE) {
                                chatActivity2.binding.unreadBadge.setVisibility(View.VISIBLE)
                            }
                        }
                    }

                    // The sound plays only when selected is set and the contact is not muted.
                    if (flags.selected && !chatActivity2.viewModel.contact.muted) {
                        val audioService = chatActivity2.soundPoolHolder
                        audioService.playSound(chatActivity2, true)
                    }
                } else {
                    val globallyJumpTo = chatActivity2.messageAdapter
                    // Without pinned, with 20 items a last visible index below 16 clicks the
                    // scroll-down button, and anything from 16 up scrolls smoothly to item 19.
                    if (l < globallyJumpTo.itemCount - 4) {
                        chatActivity2.binding.scrollDownButton.callOnClick()
                    } else {
                        chatActivity2.binding.recycler.smoothScrollToPosition(chatActivity2.messageAdapter.itemCount - 1)
                    }
                }
            }

            5 -> {
                // Here the receiver and argument roles are swapped relative to branches 3 and 4.
                val c027m = receiver as MessageListFocusItem
                val chatActivity3 = argument as ChatActivity
                // A non-empty uid wins over highlighted: the list first jumps to the last item and
                // the adapter then scrolls to the uid.
                if (c027m.focusMessageUid.isNotEmpty()) {
                    chatActivity3.binding.recycler.scrollToPosition(chatActivity3.messageAdapter.itemCount - 1)

                    val messageAdapter3 = chatActivity3.messageAdapter
                    MessageAdapter.scrollToUid(messageAdapter3, c027m.focusMessageUid, false)
                } else if (c027m.highlighted) {
                    // position counts from the bottom: with 50 items and position 10 the index is
                    // 50 - 1 - 10 + 1 = 40; position 0 gives 50, clamped to 49, and a position
                    // above the item count is clamped up to 1 by max.
                    var i = Math.max(chatActivity3.messageAdapter.itemCount - 1 - c027m.position, 0) + 1
                    i = Math.min(i, chatActivity3.messageAdapter.itemCount - 1)
                    val i2 = chatActivity3.binding.recycler.height / 2
                    val speedyLinearLayoutManager = chatActivity3.layoutManager
                    // The offset is a quarter of the list's height, so for a height of 1200 px the
                    // target row starts 300 px from the top.
                    val i3 = i2 / 2

                    speedyLinearLayoutManager.scrollToPositionWithOffset(i, i3)

                    // The layout listener is added only for positions above 0, and it gets the
                    // target index and half the height.
                    if (c027m.position > 0) {
                        chatActivity3.binding.recycler.getViewTreeObserver().addOnGlobalLayoutListener(
                            UnreadScrollLayoutListener(chatActivity3, i, c027m, i2)
                        )
                    }
                }
                // Set after either branch and also when neither applies, so the scroll state
                // counts as positioned in every case.
                chatActivity3.viewModel.scrollState.positioned = true
            }

            9 -> {
                val chatCommentsFragment = receiver as ChatCommentsFragment
                // Only the first element of args is looked at; empty args, or a first element of
                // any other type, do nothing.
                val threadTracker = (argument as Resource<*>).args
                if (threadTracker.isNotEmpty()) {
                    val byId = threadTracker[0]
                    if (byId is CommentRef) {
                        val putInChat = byId.commentId
                        val cancel = byId.replyId
                        // With both ids the replies are loaded, and commentId is passed twice.
                        // With only commentId, the list scrolls to that comment and highlights it.
                        if (putInChat != null && cancel != null) {
                            val commentsViewModel = chatCommentsFragment.getViewModel()
                            val listenedLimit = byId.commentId
                            // Launched on the view model's scope with its own dispatcher, so the
                            // load is cancelled when that view model is cleared.
                            commentsViewModel.viewModelScope.launch(commentsViewModel.dispatcher) {
                                CommentRepliesLoader(commentsViewModel, listenedLimit, cancel, listenedLimit).invoke()
                            }
                        } else if (putInChat != null) {
                            val findFileAsBytes = chatCommentsFragment.adapter
                            findFileAsBytes.scrollToComment(putInChat)
                        }
                    } else if (byId is CommentEvent) {
                        val id = byId.replyId
                        if (id != null) {
                            val roomFile = chatCommentsFragment.adapter
                            roomFile.scrollToComment(id)
                        }
                    }
                }
            }

        }
    }
}
