/*
 * A single click listener whose `kind`, fixed at construction, picks the branch that runs against
 * `targetObj`, cast to the type that branch expects, so a kind paired with the wrong target fails
 * with ClassCastException at the cast. Kinds 1 and 3 share one path: check that the player exists
 * and supports the command, seed a builder from the player's current snapshot, adjust one track
 * type, apply the built configuration and dismiss the settings popup. The other kinds flip a
 * panel's expanded state, open a submenu, start a save or cancel animation, cancel a bottom-sheet
 * dialog, clear or reset a search field, switch password visibility or hand an emoji image view to
 * its delegate. The listener keeps no state of its own beyond those two constructor values.
 */
package app.ui

import app.ui.handlers.MainActivityObserver
import app.chat.adapter.ProductItemHolder
import app.chat.adapter.SelectableHolder
import app.chat.adapter.BaseItemAdapter
import app.chat.adapter.MessageViewHolder
import app.chat.ui2.PinSetupFragment
import app.chat.ui2.ChatThemeFragment
import app.chat.ui2.PinEntryFragment
import app.chat.ui2.ContactListFragment
import app.profile.PercentFormatHolder
import app.core.AppPrefs
import app.core.PrefsNameProvider
import app.audio.player.ActionRunnable
import app.audio.player.ExoController
import app.media.TrackConfig
import app.media.TrackConfigBuilder
import app.player.CommandPlayer
import app.ui.sidesheet.BottomSheetDialog
import app.search.SearchSuggestionController
import app.search.SearchFieldController
import app.search.SearchToggle
import app.chat.delegate.MultiTypeDelegate
import app.cache.CacheFileManager
import app.core2.ComponentHolder
import app.ui.handlers.BaseActivity

import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity
import com.jalriren.chat.dating.massenger.view.FiredActivity
import com.jalriren.chat.dating.massenger.view.PhotoActivity
import com.jalriren.chat.dating.massenger.view.SetPasscodeActivity
import com.jalriren.chat.dating.massenger.view.SettingsActivity
import com.jalriren.chat.dating.massenger.view.VideoActivity
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity

import com.aghajari.emojiview.view.AXEmojiImageView
import com.chaos.view.PinView
import com.google.android.material.datepicker.l_2

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.viewpager2.widget.ViewPager2

/**
 * The library roles that R8 merged into ClickDispatcher under kinds 0-4, 17, 23-26 and its
 * fallback (moved here from it, unchanged): media3's player-control settings (track selection,
 * submenus), a collapsing panel and save/cancel animations, Material's bottom-sheet outside touch,
 * search field and password toggle, AXEmoji's image view and MaterialDatePicker. They read those
 * libraries' private members; they can't compile against the real libraries and no app code
 * builds them.
 */
class ClickDispatcherLibraryRoles(val kind: Int, val targetObj: Any) :
    View.OnClickListener {

    /**
     * The clicked view is read only by kind 4, which picks an animation by its id; kind 26
     * declares its own local `view` for the target, hiding the parameter.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = targetObj as ChatPanel
                listener.isExpanded = listener.isExpanded.not()
            }

            // A missing player, or one that does not support command 29, makes this click do
            // nothing: no configuration change and no popup dismissal.
            1 -> {
                val controller = (targetObj as FetcherHolder).panel
                val service = controller.player
                if (service != null) {
                    // 29 is the command id checked before changing the track configuration
                    if ((service as CommandPlayer).supports(29)) {
                        val snapshot = (controller.player as ExoController).snapshot()
                        val player = controller.player
                        val configType = snapshot as TrackConfig
                        // The builder is seeded with the player's current snapshot, so only what
                        // the calls below change on type 1 differs in the configuration that gets
                        // applied.
                        val builder = TrackConfigBuilder(configType)
                        builder.forType(1)
                        builder.setTypeState(1, false)
                        val newConfig = builder.build()
                        (player as ExoController).apply(newConfig)
                        val adapter = controller.settingsAdapter
                        // Index 1 of the adapter's labels is overwritten with the disable string
                        // resource, so the labels must hold at least two entries or this line
                        // throws.
                        val textColor = controller.resources.getString(R.string.disable)
                        adapter.labels[1] = textColor
                        controller.popup.dismiss()
                    }
                }
            }

            // The position chooses the menu: 0 opens the primary submenu, 1 opens the secondary
            // one, and any other value, including a negative one, only dismisses the popup. All
            // submenus open at the host's anchor view.
            2 -> {
                val item = targetObj as ContactSaveEvent
                val host = item.owner
                val type = item.position()
                val info = host.anchorView
                if (type == 0) {
                    host.showSubmenu(host.primaryOptions, info)
                } else if (type == 1) {
                    host.showSubmenu(host.secondaryOptions, info)
                } else {
                    host.popup.dismiss()
                }
            }

            // This kind has the same guards as kind 1 but works on type 3. It clears its
            // selection, preferences and flags, then dismisses the popup without touching the
            // adapter's labels.
            3 -> {
                val controller = (targetObj as FetcherHolder).panel
                val service = controller.player
                if (service != null) {
                    if ((service as CommandPlayer).supports(29)) {
                        val snapshot = (controller.player as ExoController).snapshot()
                        val player = controller.player
                        val configType = snapshot as TrackConfig
                        val builder = TrackConfigBuilder(configType)
                        builder.forType(3)
                        builder.clearSelection()
                        builder.clearPreferences()
                        builder.clearFlags()
                        val newConfig = builder.build()
                        (player as ExoController).apply(newConfig)
                        controller.popup.dismiss()
                    }
                }
            }

            4 -> {
                val callback = targetObj as MessageSavedEvent
                // prepare runs on every click. A view that matches neither id still gets prepare,
                // but no animation starts.
                callback.prepare()
                if (view.id == R.id.minifier_cancel)
                    callback.cancelAnimation.start()
                else if (view.id == R.id.minifier_save) {
                    callback.saveAnimation.start()
                }
            }

            17 -> {
                val dialog = targetObj as BottomSheetDialog
                // The dialog cancels only when it allows dismissal on touch, is currently showing
                // and the theme flag allows cancelling; otherwise the click is ignored.
                if (dialog.dismissOnTouch) {
                    if (dialog.isShowing) {
                        // read the theme's close-on-touch-outside flag only once
                        if (!dialog.touchFlagsLoaded) {
                            val context = dialog.context
                            val ta: TypedArray =
                                context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                            // The default of true applies when the theme does not define the
                            // attribute. The TypedArray must be recycled after its value is read.
                            dialog.cancelOnTouch = ta.getBoolean(0, true)
                            ta.recycle()
                            // Setting this after the read makes later clicks reuse the cached
                            // cancelOnTouch value instead of reading the theme again.
                            dialog.touchFlagsLoaded = true
                        }

                        if (dialog.cancelOnTouch) dialog.cancel()
                    }
                }
            }

            23 -> {
                val controller = targetObj as SearchSuggestionController
                val editText = controller.searchField
                // With no search field nothing happens, and clearSearch is not called. A field
                // whose text is null skips the clear but still calls clearSearch.
                if (editText != null) {
                    val editable = editText.text
                    editable?.clear()
                    controller.clearSearch()
                }
            }

            24 -> {
                val holder = targetObj as SearchFieldController
                holder.reset()
            }

            25 -> {
                val holder = targetObj as SearchToggle
                val textView = holder.textView
                if (textView != null) {
                    // The cursor end is read before the transformation method is swapped and
                    // restored afterwards. selectionEnd is -1 when there is no selection, so
                    // nothing is restored then; a cursor at 5 is set back to 5.
                    val selectionMark = textView.selectionEnd
                    // toggle between hidden and plain text, keeping the cursor position
                    if (holder.textView != null && holder.textView.transformationMethod is PasswordTransformationMethod) {
                        holder.textView.transformationMethod = null
                    } else {
                        holder.textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (selectionMark >= 0)
                        holder.textView.setSelection(selectionMark)
                    // refresh runs after every toggle, once the new transformation method and the
                    // cursor position are in place.
                    holder.refresh()
                }
            }

            26 -> {
                val view = targetObj as AXEmojiImageView
                val group = view.z
                val delegate = view.I as MultiTypeDelegate?
                if (delegate != null) {
                    delegate.selectItem(view, group, view.J, false)
                }
            }

            else -> {
                val picker = targetObj as l_2
                picker.f0()
                throw NullPointerException()
            }
        }
    }
}
