/*
 * Maps a numeric case id to one of the chat screen's actions, which runs when the object is
 * invoked as a no-argument function. Every branch works on the same ChatActivity, its view model
 * and its binding. The result type depends on the case: Unit for plain actions, or a Boolean, a
 * layout transition, a pixel or resolved attribute integer, or a new ChatAdapter. Some branches
 * hand out further handlers of this class: case 7 wires case 14 into the adapter, and case 9
 * passes case 12 to the permission check, so those actions run later from elsewhere.
 */
package app.ui.handlers

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.call.CallLauncher
import app.chat.adapter.ChatAdapter
import app.chat.adapter.LauncherCallback
import app.chat.ui2.ChatThemeFragment
import app.chat.ui2.ColorThemeDialogFragment
import app.chat.ui2.RechargeSheetFragment
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.view.ChatActivity
import kotlinx.coroutines.launch

class ChatActionHandler(
    val activity: ChatActivity,
    val caseId: Int
) : () -> Any? {
    /**
     * Any id not matched by 0 to 15, negatives included, falls to the else branch, which starts a
     * call with both flags false and no uid.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            with(activity) {
                val chatViewModel = viewModel
                // The loading flag is cleared before reloading so pagination can fetch again. The load
                // runs on the view model's dispatcher with no anchor message.
                chatViewModel.messagesState.isLoading = false
                chatViewModel.viewModelScope.launch(chatViewModel.dispatcher) {
                    chatViewModel.loadMessages(null, null)
                }
                Unit
            }
        }

        1 -> {
            // true only while none of the system animation scales is turned off
            with(activity) {
                // Settings.Global.getFloat without a default throws when a setting is absent, so
                // the catch turns any such failure into false, the same answer as disabled
                // animations.
                try {
                    !(Settings.Global.getFloat(
                        contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE
                    ) == 0f ||
                            Settings.Global.getFloat(
                                contentResolver,
                                Settings.Global.TRANSITION_ANIMATION_SCALE
                            ) == 0f ||
                            Settings.Global.getFloat(
                                contentResolver,
                                Settings.Global.WINDOW_ANIMATION_SCALE
                            ) == 0f)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }

        // Returns the root view's layout transition, which is null when the root has none set.
        2 -> {
            (activity.binding.root as ViewGroup).layoutTransition
        }

        3 -> {
            // Converts -46 dp to whole pixels by density, truncating toward zero; at density 2.75
            // that is -126.5, returned as -126.
            with(activity) {
                (-46f * resources.displayMetrics.density).toInt()
            }
        }

        4 -> {
            with(activity) {
                viewModel.sendReadStatus(2)
                Unit
            }
        }

        5 -> {
            with(activity) {
                // The fixed theme is stored in the view model and then applied to the activity, so
                // both agree before the colour dialog opens; the keyboard is hidden first so it
                // does not stay over the dialog.
                val newTheme = Theme(id = 0L, itemType = 1, bg = "1")
                viewModel.updateTheme(newTheme)
                applyTheme(newTheme)
                this.currentFocus?.let {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(it.windowToken, 0)
                }
                ColorThemeDialogFragment().show(
                    supportFragmentManager,
                    null
                )
            }
        }

        6 -> {
            with(activity) {
                val typedValue = TypedValue()
                // resolveRefs is true, so a reference attribute is followed to its final value and
                // typedValue.data holds that resolved integer.
                theme.resolveAttribute(
                    2130969073,
                    typedValue,
                    true
                )
                typedValue.data
            }
        }

        7 -> {
            with(activity) {
                // Each adapter gets case 14 as its producer, and case 14 calls viewModel.loadMore.
                ChatAdapter(
                    this,
                    LauncherCallback.SMALL,
                    producer = ChatActionHandler(this, 14)
                )
            }
        }

        8 -> {
            with(activity) {
                // Cases 8 and 13 run the same two steps: close the panel, then drop the reply
                // target.
                closeActionPanel(true)
                viewModel.replyingTo = null
            }
        }

        9 -> {
            // Case 12, which builds and starts the call, is passed to the permission check as its
            // handler.
            activity.checkCallPermissions(ChatActionHandler(activity, 12))
            Unit
        }

        10 -> {
            with(activity) {
                // Leaving edit mode clears the edited message and empties the input field after
                // the panel closes.
                closeActionPanel(true)
                viewModel.editingMessage = null
                binding.messageInput.setText("")
            }
        }

        11 -> {
            with(activity) {
                // The sheet gets a recharge time of 0 and an empty flag of false, and is shown
                // under the tag CreditProductsBottomSheet.
                RechargeSheetFragment().apply {
                    arguments = Bundle().apply {
                        putLong(
                            "rechargeTime",
                            0L
                        )
                        putBoolean(
                            "empty",
                            false
                        )
                    }
                }.show(
                    supportFragmentManager,
                    "CreditProductsBottomSheet"
                )
            }
        }

        12 -> {
            activity.run {
                // Video is allowed for a one-to-one contact when the current user's pvVideo is
                // true, or for a group when groupVideo is true; a null current user makes both
                // tests false. The contact uid goes along only for user contacts, otherwise null.
                val isVideoCallEnabled =
                    (viewModel.contact.isUser && viewModel.currentUser()?.pvVideo == true) ||
                            (viewModel.contact.isGroup && viewModel.currentUser()?.groupVideo == true)
                CallLauncher.start(
                    this,
                    true,
                    isVideoCallEnabled,
                    if (viewModel.contact.isUser) viewModel.contact.uid else null,
                    156
                )
                Unit
            }
        }

        13 -> {
            with(activity) {
                closeActionPanel(true)
                viewModel.replyingTo = null
            }
        }

        14 -> {
            with(activity) {
                viewModel.loadMore()
                Unit
            }
        }

        15 -> {
            activity.run {
                // When no chat theme is stored, a theme with id 0 and the view model's dark flag
                // is used, so the sheet always receives a theme argument.
                val currentTheme = viewModel.chatTheme ?: Theme(
                    id = 0L,
                    isDark = viewModel.isDarkTheme,
                    bg = "1"
                )
                val contactName = viewModel.contact.name
                ChatThemeFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "theme",
                            currentTheme
                        )
                        putString(
                            "contactName",
                            contactName
                        )
                    }
                }.show(
                    supportFragmentManager,
                    "ThemeBottomSheet"
                )
            }
        }

        else -> {
            with(activity) {
                CallLauncher.start(
                    this,
                    false,
                    false,
                    null,
                    122
                )
                Unit
            }
        }
    }
}
