/*
 * Holds several unrelated two-argument callbacks chosen by caseId; each branch casts target and
 * both arguments to the types it expects, and a wrong type throws ClassCastException. Case 0
 * reloads a group chat around two message uids, case 1 keeps the media picker's selection panel in
 * step with the selected count, and case 2 starts a screenshot upload and observes its state. Case
 * 3 and the else branch are text searches that return the start index and length of the next match
 * at or after a start offset, or null when nothing matches.
 */
package app.ui.handlers

import app.binding.VideoEditorBinding
import app.chat.ui2.MediaPickerFragment
import app.chat.ui2.PurchaseDialogFragment
import app.chat.ui2.ViewClickListener
import app.profile.ProductViewModel
import app.profile.ScreenshotUpload
import app.core.DialogHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.ChatActivity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.launch

class ChatCallbackDispatcher(
    val caseId: Int,
    val target: Any
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        0 -> {
            with(target as ChatActivity) {
                val firstMsgUid = first as String
                val focusMsgUid = second as String
                // Only group chats react; for any other contact the call does nothing and returns
                // Unit.
                if (viewModel.contact.isGroup) {
                    // Scroll set-up: the adapter is flagged, fast scroll is turned on,
                    // ChatActivityHandler case 8 is stored as the layout manager's onScrollStopped
                    // handler, and the list jumps to position 0. A failure here is only printed,
                    // and the reload below still runs.
                    try {
                        messageAdapter.scrollScheduled = true
                        layoutManager.fastScroll = true
                        layoutManager.onScrollStopped = ChatActivityHandler(this, 8)
                        binding.recycler.scrollToPosition(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val chatViewModel = viewModel
                    chatViewModel.messagesState.isLoading = false
                    // As in ChatActionHandler case 0 the loading flag is cleared first, but here
                    // both uids are passed to loadMessages.
                    chatViewModel.viewModelScope.launch(chatViewModel.dispatcher) {
                        chatViewModel.loadMessages(firstMsgUid, focusMsgUid)
                    }
                }
                Unit
            }
        }

        1 -> {
            with(target as MediaPickerFragment) {
                val media = first as MediaGallery
                val selectedCount = second as Int
                if (isMultiple) {
                    // The panel binding is built once per fragment and reused; if the dialog or
                    // its root_panel is absent, themeHelper stays null and every themeHelper?.
                    // call below is skipped.
                    if (themeHelper == null) {
                        dialog?.findViewById<FrameLayout>(R.id.root_panel)?.let { group ->
                            val view = layoutInflater.inflate(
                                2131558590,
                                null,
                                false
                            )
                            // missingId always holds the id being looked up, so when a lookup
                            // fails and the block returns false, the exception names that exact
                            // view.
                            var missingId = 2131362161
                            val bound = run bind@{
                                val firstCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                                    ?: return@bind false
                                missingId = 2131362246
                                val firstLabel = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                    ?: return@bind false
                                missingId = 2131362247
                                val secondCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                                    ?: return@bind false
                                missingId = 2131362698
                                val thirdCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                                    ?: return@bind false
                                missingId = 2131362792
                                val secondLabel = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                    ?: return@bind false
                                missingId = 2131362794
                                val thirdLabel = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                    ?: return@bind false
                                val layout = view as ConstraintLayout
                                themeHelper = VideoEditorBinding(
                                    layout,
                                    firstCard,
                                    firstLabel,
                                    secondCard,
                                    thirdCard,
                                    secondLabel,
                                    thirdLabel
                                )
                                // The panel is given fixed layout parameters and gravity, padded
                                // with systemBarInsets' left, right and bottom when insets are
                                // known, then attached to root_panel; only the third and first
                                // cards get click handlers, as ViewClickListener cases 0 and 1.
                                layout.layoutParams =
                                    FrameLayout.LayoutParams(-1, -2).apply { gravity = 80 }
                                systemBarInsets?.let { c -> layout.setPadding(c.left, layout.paddingTop, c.right, c.bottom) }
                                group.addView(layout)
                                thirdCard.setOnClickListener(ViewClickListener(this, 0))
                                firstCard.setOnClickListener(ViewClickListener(this, 1))
                                true
                            }
                            if (!bound) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                                )
                            }
                        }
                    }
                    // Example: with 3 items selected the count text is formatted with 3, the edit
                    // card is hidden, and the caption card shows only if the query is non-empty.
                    // With exactly 1, the edit card appears and its label depends on whether the
                    // first selected item is a video.
                    if (selectedCount > 0) {
                        themeHelper?.countText?.text = getString(
                            2131952252,
                            selectedCount
                        )
                        themeHelper?.root?.visibility = View.VISIBLE
                        if (selectedCount == 1) {
                            themeHelper?.editCard?.visibility = View.VISIBLE
                            themeHelper?.editLabel?.setText(if (adapter.selectedItems[0].isVideo) 2131952259 else 2131951822)
                        } else {
                            themeHelper?.editCard?.visibility = 8
                        }
                        // This test reads adapter.selectedCount, not the selectedCount argument.
                        if (adapter.selectedCount > 0 && query.isNotEmpty()) {
                            themeHelper?.captionText?.text = query
                            themeHelper?.captionCard?.visibility = View.VISIBLE
                        } else {
                            themeHelper?.captionCard?.visibility = 8
                        }
                    } else {
                        // A count of zero hides both the panel root and the caption card.
                        themeHelper?.root?.visibility = 8
                        themeHelper?.captionCard?.visibility = 8
                    }
                } else {
                    // In single-selection mode the tapped item is handed on at once as a one-item
                    // list, and selectedCount is not used.
                    handleSelection(
                        listOf(media),
                        hasGalleryCrop
                    )
                }
                Unit
            }
        }

        2 -> {
            with(target as PurchaseDialogFragment) {
                val extras = second as Bundle
                // API 33 added the class-typed getParcelableArrayList; older releases use the
                // untyped overload. A missing key yields null, which orEmpty turns into an empty
                // list.
                val screenshotPaths = if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelableArrayList("screenshotPath", MediaGallery::class.java)
                } else {
                    extras.getParcelableArrayList<MediaGallery>("screenshotPath")
                }
                val purchaseViewModel = viewModel.value as ProductViewModel
                // The state starts as loading before the upload coroutine starts, and results
                // reach ActivityStateObserver kind 11.
                val uploadState = MutableLiveData<Resource<Any?>>(Resource.loading())
                // The upload runs in the product view model's scope on its dispatcher, so it is
                // cancelled when that view model is cleared, not when the dialog closes.
                purchaseViewModel.viewModelScope.launch(purchaseViewModel.dispatcher) {
                    ScreenshotUpload(screenshotPaths.orEmpty(), purchaseViewModel, uploadState).run()
                }
                // uploadState is a new LiveData on every call, so each upload is observed on its
                // own.
                DialogHelper.observe(
                    uploadState,
                    this,
                    ActivityStateObserver(
                        11,
                        this
                    )
                )
                Unit
            }
        }

        3 -> {
            @Suppress("UNCHECKED_CAST")
            val chars = target as List<String>
            val text = first as CharSequence
            val start = second as Int
            // With a single candidate, one indexOf from start is enough.
            val found: Pair<Int, String>? = if (chars.size == 1) {
                val candidate = chars.single()
                val index = text.indexOf(
                    candidate,
                    start,
                    false
                )
                if (index >= 0) Pair(
                    index,
                    candidate
                ) else null
            } else {
                // With several candidates every position from max(start, 0) through text.length is
                // tried in turn, and at each position the first list entry matching there wins.
                // Example: candidates ["ab", "a"], text "xab", start 0 finds nothing at 0, then
                // "ab" at 1, giving (1, 2). An empty list matches nothing and yields null.
                val safeStart = if (start >= 0) start else 0
                val range = IntRange(
                    safeStart,
                    text.length
                )
                var match: Pair<Int, String>? = null
                // Both loops are identical; only the static type of text differs between them.
                if (text is String) {
                    for (current in range) {
                        val matched =
                            chars.firstOrNull { it.regionMatches(0, text, current, it.length, false) }
                        if (matched != null) {
                            match = Pair(
                                current,
                                matched
                            )
                            break
                        }
                    }
                } else {
                    for (current in range) {
                        val matched =
                            chars.firstOrNull { it.regionMatches(0, text, current, it.length, false) }
                        if (matched != null) {
                            match = Pair(
                                current,
                                matched
                            )
                            break
                        }
                    }
                }
                match
            }
            // The matched string is reduced to its length, so callers get (index, length).
            found?.let {
                Pair(
                    it.first,
                    it.second.length
                )
            }
        }

        else -> {
            // Finds the first of the delimiter characters at or after start, case-sensitively; a
            // hit always has length 1, so "a,b;c" with ',' and ';' searched from 2 gives (3, 1).
            val delimiters = target as CharArray
            val text = first as CharSequence
            val start = second as Int
            val index = text.indexOfAny(
                delimiters,
                start,
                false
            )
            if (index >= 0) Pair(
                index,
                1
            ) else null
        }
    }
}
