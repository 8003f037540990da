/*
 * One FlowCollector whose kind decides what each emitted value does: contact lists go into the
 * main or request screen adapters, contact events go to the matching view model, and the other
 * kinds store a value, capture the first value and stop, or reload a data store. target and the
 * value are cast to the types each kind expects, so a wrong pairing throws ClassCastException at
 * the first emission. The file-level suppression lets kind 5 throw the library's internal
 * AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handlers

import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.jalriren.chat.dating.massenger.model.entity.ContactList
import com.jalriren.chat.dating.massenger.view.MainActivity
import com.jalriren.chat.dating.massenger.view.RequestActivity
import com.jalriren.chat.dating.massenger.view.component.bublelayout.BubbleLayout
import app.core.AppPrefs.prefs
import datastore.DataStoreHolder
import datastore.LoadedState
import app.chat.sync.ContactBlockEvent
import app.chat.sync.ContactChangedEvent
import app.chat.sync.ContactEvent
import app.chat.sync.ContactIgnoredEvent
import app.chat.sync.ContactMuteEvent
import app.chat.sync.ContactRefreshEvent
import app.chat.sync.ContactReloadEvent
import app.chat.sync.ContactUnblockEvent
import app.chat.sync.ContactUpdate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import session.SessionModel
import store.StoredValue
import store.ValueStore
import app.profile.ContactListViewModel
import app.profile.ContactListViewModel.Companion.refreshContacts
import viewmodel.MainViewModel
import viewmodel.RequestViewModel

class ContactListCollector(
    val kind: Int,
    val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as ContactList
                val activity = target as MainActivity
                // The moved-to-first flag is cleared on the view model's list so the next emission
                // doesn't repeat this, and when the first row is fully visible the callback is
                // installed before setItems changes the list.
                if (list.isMovedToFirst) {
                    activity.viewModel.contacts.setMovedToFirst(false)
                    val lm = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                    if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
                        activity.contactAdapter.onListChangedCallback = MainActivityCallback(activity, 5)
                    }
                }
                activity.contactAdapter.setItems(list)
                val vm = activity.viewModel
                // The tip bubble is added only while tipBubble is still null and four or more
                // contacts are loaded, and only for an owner whose gender is 2; another gender
                // turns the guide off, and a null owner leaves it to be checked again on the next
                // emission.
                if (vm.showPvLockGuid) {
                    val user = vm.ownerUser()
                    if (user != null) {
                        if (user.gender.toInt() == 2) {
                            if (vm.contacts.size >= 4 && activity.tipBubble == null) {
                                val bubbleView = activity.layoutInflater.inflate(com.jalriren.chat.dating.massenger.R.layout.bubble, null, false)
                                // A layout without the text view fails here with a
                                // NullPointerException naming the resource.
                                val bubbleText = ViewBindings.findChildViewById<AppCompatTextView>(bubbleView, com.jalriren.chat.dating.massenger.R.id.text)
                                    ?: throw NullPointerException("Missing required view with ID: ".plus(bubbleView.resources.getResourceName(com.jalriren.chat.dating.massenger.R.id.text)))
                                activity.tipBubble = bubbleView as BubbleLayout
                                activity.tipBubble?.setOnClickListener(PlaceholderClickListener(0))
                                bubbleText.setText(com.jalriren.chat.dating.massenger.R.string.bubble_text)
                                val clParams = ConstraintLayout.LayoutParams(-2, -2).apply {
                                    topToBottom = activity.binding.icon.id
                                    endToEnd = activity.binding.icon.id
                                    // The negative end margin pushes the bubble past the icon's
                                    // end, and the top margin is half of it with the sign flipped:
                                    // at density 3.0, marginEnd is -42 and topMargin 21 px.
                                    marginEnd = (activity.resources.displayMetrics.density * -14.0f).toInt()
                                    topMargin = marginEnd / 2 * -1
                                }
                                activity.binding.contentLayout.addView(activity.tipBubble, clParams)
                                activity.tipBubble?.startAnimation(AnimationUtils.loadAnimation(activity, 2130772032))
                            }
                        } else {
                            vm.showPvLockGuid = false
                            // The flag is also written to prefs under "showPvLockGuid", beyond
                            // clearing it on the view model.
                            prefs.edit().putBoolean("showPvLockGuid", false).apply()
                        }
                    }
                }
            }
            1 -> {
                val list = value as ContactList
                val activity = target as RequestActivity
                // Same flow as kind 0 for the request screen, with its own callback.
                if (list.isMovedToFirst) {
                    activity.viewModel.contacts.setMovedToFirst(false)
                    val lm = (activity.binding.recyclerView as RecyclerView).layoutManager as LinearLayoutManager
                    if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
                        activity.adapter.onListChangedCallback = RequestActionCallback(activity, 4)
                    }
                }
                activity.adapter.setItems(list)
                (activity.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                (activity.binding.emptyView as AppCompatImageView).visibility = if (activity.toolbar != null || list.size == 1 && list.get(0).itemType < -1) 4 else 0
            }
            2 -> {
                handleContactAction(value as ContactEvent)
            }
            3 -> {
                // Request-screen counterpart of handleContactAction: a current event reloads the
                // list first, then only contacts that are pv requests are applied, so
                // refreshContacts can run twice for one event.
                val event = value as ContactEvent
                val vm: ContactListViewModel = target as RequestViewModel
                val isCurrent = event.isCurrent
                val contact = event.contact
                if (isCurrent) vm.refreshContacts()
                if (contact.isPvRequest()) {
                    when (event) {
                        is ContactMuteEvent -> vm.prependContact(contact)
                        is ContactUpdate -> vm.refreshContact(contact)
                        is ContactChangedEvent -> vm.updateContact(contact)
                        is ContactUnblockEvent, is ContactBlockEvent,
                        is ContactRefreshEvent, is ContactReloadEvent -> vm.refreshContacts()
                        is ContactIgnoredEvent -> {}
                    }
                }
            }
            4 -> {
                // The newest stored value replaces the one held in latest.
                val stored = value as StoredValue
                (target as ValueStore).latest.set(stored)
            }
            5 -> {
                // Keeps the first value and stops the collection
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored before the throw so it outlives it; the exception carries
                // this collector as owner, so the library's catch site can tell this abort from
                // another collector's.
                throw AbortFlowException(this)
            }
            else -> {
                // The emitted value is ignored; the store reloads only when its cache is not
                // already in LoadedState.
                val holder = target as DataStoreHolder
                if (holder.cache.currentState() !is LoadedState) {
                    holder.reload(true)
                }
            }
        }
    }

    /**
     * Main-list handling for contacts that are not pv requests; any related contact is refreshed
     * first, whatever the contact's type.
     */
    suspend fun handleContactAction(event: ContactEvent) {
        val vm: ContactListViewModel = target as MainViewModel
        val related = event.relatedContact
        if (related != null) vm.refreshContact(related)
        // A change to the list as a whole (deleted chats: deleteContacts marks it current) reloads
        // it, as the requests' collector (kind 3) reloads for a current contact.
        if (event is ContactChangedEvent && event.isCurrent) vm.refreshContacts()
        val contact = event.contact
        if (!contact.isPvRequest()) {
            when (event) {
                is ContactMuteEvent -> {
                    // Muting the current contact copies the session's last contact message into
                    // it, or empties it with type 0 when there is none, saves it and reloads the
                    // list; with no current contact nothing happens. Other muted contacts go to
                    // prependContact.
                    if (event.isCurrent) {
                        val current = SessionModel.currentContact()
                        if (current != null) {
                            val last = SessionModel.lastContact()
                            if (last != null) {
                                current.setMessage(last.message())
                            } else {
                                current.message = ""
                                current.messageType = 0
                            }
                            SessionModel.saveContact(current)
                            vm.refreshContacts()
                        }
                    } else {
                        vm.prependContact(contact)
                    }
                }
                is ContactUpdate -> vm.refreshContact(contact)
                is ContactChangedEvent -> vm.updateContact(contact)
                is ContactUnblockEvent, is ContactBlockEvent,
                is ContactRefreshEvent, is ContactReloadEvent -> vm.refreshContacts()
                is ContactIgnoredEvent -> {}
            }
        }
    }
}

/** ContactList's moved-to-first flag (its isMovedToFirst()) under the property name the collectors read. */
internal val ContactList.isMovedToFirst: Boolean
    get() = isMovedToFirst()
