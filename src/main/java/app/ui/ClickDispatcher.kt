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

class ClickDispatcher(val kind: Int, val targetObj: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = targetObj as ChatPanel
                listener.isExpanded = listener.isExpanded.not()
            }

            1 -> {
                val controller = (targetObj as FetcherHolder).panel
                val service = controller.player
                if (service != null) {
                    // 29 is the command id checked before changing the track configuration
                    if ((service as CommandPlayer).supports(29)) {
                        val snapshot = (controller.player as ExoController).snapshot()
                        val player = controller.player
                        val configType = snapshot as TrackConfig
                        val builder = TrackConfigBuilder(configType)
                        builder.forType(1)
                        builder.setTypeState(1, false)
                        val newConfig = builder.build()
                        (player as ExoController).apply(newConfig)
                        val adapter = controller.settingsAdapter
                        val textColor = controller.resources.getString(R.string.disable)
                        adapter.labels[1] = textColor
                        controller.popup.dismiss()
                    }
                }
            }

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
                callback.prepare()
                if (view.id == R.id.minifier_cancel)
                    callback.cancelAnimation.start()
                else if (view.id == R.id.minifier_save) {
                    callback.saveAnimation.start()
                }
            }

            5 -> {
                val activity = targetObj as BlockUsersActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val scheme = targetObj as () -> Any?
                scheme()
            }

            7 -> {
                val firedUI = targetObj as FiredActivity
                firedUI.finishAffinity()
            }

            8 -> {
                val observer = targetObj as MainActivityObserver
                observer.handleClick(view)
            }

            9 -> {
                val activity = targetObj as PhotoActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            10 -> {
                val activity = targetObj as SetPasscodeActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            11 -> {
                val activity = targetObj as SettingsActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            12 -> {
                val activity = targetObj as VideoActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            13 -> {
                val activity = targetObj as VideoEditorActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            14 -> {
                val adapter = targetObj as BaseItemAdapter
                val call = adapter.titleFactory
                if (call != null)
                    call()
            }

            15 -> {
                val holder = targetObj as SelectableHolder
                holder.handleClick()
            }

            16 -> {
                val holder = targetObj as ProductItemHolder
                holder.handleClick()
            }

            17 -> {
                val dialog = targetObj as BottomSheetDialog
                if (dialog.dismissOnTouch) {
                    if (dialog.isShowing) {
                        // read the theme's close-on-touch-outside flag only once
                        if (!dialog.touchFlagsLoaded) {
                            val context = dialog.context
                            val ta: TypedArray =
                                context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                            dialog.cancelOnTouch = ta.getBoolean(0, true)
                            ta.recycle()
                            dialog.touchFlagsLoaded = true
                        }

                        if (dialog.cancelOnTouch) dialog.cancel()
                    }
                }
            }

            18 -> {
                val binder = targetObj as ContactListFragment
                binder.refresh()
            }

            19 -> {
                val network = targetObj as PinEntryFragment
                val activity = network.requireActivity()
                val percentHolder = network.viewModel.value as PercentFormatHolder
                val percent = String(percentHolder.percentChars)
                val scheme = AppPrefs.prefs
                val editor = scheme.edit()
                editor.putString("passcode", percent)
                editor.apply()
                val sModeKey = "pref_passcode_enable"
                val flag = true
                val prefs = activity.getSharedPreferences(
                    PrefsNameProvider.name(activity),
                    Context.MODE_PRIVATE
                )
                val e = prefs.edit()
                e.putBoolean(sModeKey, flag)
                e.apply()
                val view = activity.currentFocus
                if (view != null) {
                    val service = activity.getSystemService(Activity.INPUT_METHOD_SERVICE)
                    val inputManager = service as InputMethodManager
                    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                }

                (activity as BaseActivity).showMessage(R.string.ui3_passcode_logged)
                activity.finish()
            }

            20 -> {
                val setup = targetObj as PinSetupFragment
                val ctx = setup.requireActivity() as SetPasscodeActivity
                val bind = ctx.binding as CacheFileManager
                val pager = bind.second as ViewPager2
                val task = ActionRunnable(7, ctx)
                val delay = 100L
                pager.postDelayed(task, delay)
                val valueHolder = setup.viewModel.value as PercentFormatHolder
                val b = setup.binding as ComponentHolder
                val text = (b.pinView as PinView).text
                val chars = text.toString().toCharArray()
                valueHolder.percentChars = chars
            }

            21 -> {
                val holder = targetObj as MessageViewHolder
                holder.updateState(false, false)
            }

            22 -> {
                val fragment = targetObj as ChatThemeFragment
                fragment.applyTheme()
            }

            23 -> {
                val controller = targetObj as SearchSuggestionController
                val editText = controller.searchField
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
                    val selectionMark = textView.selectionEnd
                    // toggle between hidden and plain text, keeping the cursor position
                    if (holder.textView != null && holder.textView.transformationMethod is PasswordTransformationMethod) {
                        holder.textView.transformationMethod = null
                    } else {
                        holder.textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (selectionMark >= 0)
                        holder.textView.setSelection(selectionMark)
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
