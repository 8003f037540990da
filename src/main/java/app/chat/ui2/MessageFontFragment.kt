/*
 * Shows a dialog where the user picks one of six message fonts, with a sample bubble drawn in the
 * user's own message colors. onCreateView inflates the layout and collects each required child
 * into a RegisterNameBinding, throwing with the name of the first view that is missing.
 * onViewCreated then sizes and tints the window, reads the saved font index and colors, and checks
 * the matching radio button. It also sizes each option's text at 15sp times the second value of
 * FontScales.getScaleStyle for that option's index. Selection changes go to a
 * FontRadioChangeListener and the two text buttons go to RadioClickListener instances, each of
 * which receives this fragment.
 */
package app.chat.ui2

import app.core.AppPrefs
import app.core.ViewLookup
import app.profile.SharedLiveDataHolder
import app.util.FontScales
import preference.PrefsNameProvider
import registerviews.RegisterNameBinding
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.R

class MessageFontFragment : DialogFragment() {
    /**
     * Set in onAttach when the host context implements ChatView; otherwise the cast failure is
     * printed and this stays null.
     */
    @JvmField var callback: ChatView? = null
    /**
     * Scoped to the host activity, so this fragment shares the same SharedLiveDataHolder instance
     * with other fragments of that activity.
     */
    val viewModel: SharedLiveDataHolder by activityViewModels()

    /**
     * Assigned only in onCreateView, once every required view is found; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RegisterNameBinding
    /**
     * Font index loaded from preferences in onViewCreated. Values 0 to 5 select the matching
     * option, and any other value checks option 0.
     */
    @JvmField var messageFont: Byte = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as ChatView
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching it to the container, because the DialogFragment
        // places the returned view into its dialog.
        val root = inflater.inflate(2131558486, container, false)
        // Every required child must be present; otherwise the first missing id is reported
        var missingId = R.id.hometownLabel
        val negativeButton = ViewLookup.findChildViewById(root, R.id.hometownLabel) as MaterialTextView?
        if (negativeButton != null) {
            // missingId is moved to each id just before that id is looked up, so a null result
            // falls through to the throw with that id still set. For example, a missing
            // R.id.container leaves missingId at R.id.container.
            missingId = R.id.hometownSlider
            val fontOption4 = ViewLookup.findChildViewById(root, R.id.hometownSlider) as MaterialRadioButton?
            if (fontOption4 != null) {
                missingId = R.id.hometownInfo
                val fontOption3 = ViewLookup.findChildViewById(root, R.id.hometownInfo) as MaterialRadioButton?
                if (fontOption3 != null) {
                    missingId = R.id.cancelButton
                    val fontOption0 = ViewLookup.findChildViewById(root, R.id.cancelButton) as MaterialRadioButton?
                    if (fontOption0 != null) {
                        missingId = R.id.confirmButton
                        val fontOption5 = ViewLookup.findChildViewById(root, R.id.confirmButton) as MaterialRadioButton?
                        if (fontOption5 != null) {
                            missingId = R.id.container
                            val fontGroup = ViewLookup.findChildViewById(root, R.id.container) as RadioGroup?
                            if (fontGroup != null) {
                                missingId = R.id.fontSelection
                                val fontOption2 = ViewLookup.findChildViewById(root, R.id.fontSelection) as MaterialRadioButton?
                                if (fontOption2 != null) {
                                    missingId = R.id.accentToggle
                                    val fontOption1 = ViewLookup.findChildViewById(root, R.id.accentToggle) as MaterialRadioButton?
                                    if (fontOption1 != null) {
                                        missingId = R.id.googleIconBg
                                        val positiveButton = ViewLookup.findChildViewById(root, R.id.googleIconBg) as MaterialTextView?
                                        if (positiveButton != null) {
                                            ViewLookup.findChildViewById(root, R.id.labelScrollView) as ScrollView?
                                            missingId = R.id.submitButton
                                            val previewText = ViewLookup.findChildViewById(root, R.id.submitButton) as MaterialTextView?
                                            if (previewText != null) {
                                                missingId = R.id.suggestionTrigger
                                                // suggestionTrigger must exist for the layout to be
                                                // accepted, although it is not passed into the
                                                // binding.
                                                if ((ViewLookup.findChildViewById(root, R.id.suggestionTrigger) as MaterialTextView?) != null) {
                                                    val layout = root as ConstraintLayout
                                                    // The arguments are positional, so their order must
                                                    // match the RegisterNameBinding constructor. The
                                                    // views are exposed under those parameter names, not
                                                    // their layout ids; for example, the view with id
                                                    // cancelButton becomes fontOption0.
                                                    binding = RegisterNameBinding(layout, negativeButton, fontOption4,
                                                        fontOption3, fontOption0, fontOption5, fontGroup, fontOption2,
                                                        fontOption1, positiveButton, previewText)
                                                    return layout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The dialog is null when the fragment is not shown as a dialog, and in that case the
        // window styling is skipped.
        val window_ = dialog?.window
        if (window_ != null) {
            // The rounded background is tinted with the theme's windowBgColor attribute, so the
            // window color follows the current theme.
            window_.setBackgroundDrawable(resources.getDrawable(R.drawable.rounded_bg, null)?.apply {
                val value = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.windowBgColor, value, true)
                this.setTint(value.data)
            })
            // The width is 80% of the screen width, truncated to whole pixels; for example, a 1080
            // px screen gives 864 px. The height wraps the content.
            window_?.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val context = requireContext()
        // The font index is stored as a string under pref_message_font in the default preferences
        // file, opened with mode 0 (private). A missing key reads as "0".
        val fontPref = context.getSharedPreferences(PrefsNameProvider.getDefaultName(context), 0).getString("pref_message_font", "0")
        // toByte throws NumberFormatException for any text that is not a whole number from -128 to
        // 127, such as "200". An in-range number other than 0 to 5 is kept and later checks option
        // 0.
        messageFont = (fontPref ?: "0").toByte()
        (binding.fontGroup as RadioGroup).setOnCheckedChangeListener(FontRadioChangeListener(this))
        val themeContext = requireContext()
        // -100 is the value read when a color key is absent, and it marks that color as unset.
        var userMessageTextColor = AppPrefs.prefs.getInt("messageTextColor", -100)
        var startColor = AppPrefs.prefs.getInt("messageBubbleStartColor", -100)
        var endColor = AppPrefs.prefs.getInt("messageBubbleEndColor", -100)

        // Each color falls back on its own. For example, a saved text color with unset bubble
        // colors keeps the saved text color and takes both bubble ends from the theme.
        if (userMessageTextColor == -100) {
            val value = TypedValue()
            themeContext.theme.resolveAttribute(R.attr.messageTextColor, value, true)
            userMessageTextColor = value.data
        }

        // Fallback to theme colors when no user preference exists
        if (startColor == -100) {
            val value = TypedValue()
            themeContext.theme.resolveAttribute(R.attr.messageBubbleStartColor, value, true)
            startColor = value.data
        }
        if (endColor == -100) {
            val value = TypedValue()
            themeContext.theme.resolveAttribute(R.attr.messageBubbleEndColor, value, true)
            endColor = value.data
        }
        (binding.previewText as MaterialTextView).setTextColor(userMessageTextColor)
        // mutate gives this view its own drawable state, so recoloring the preview does not change
        // other views built from the same background resource.
        val background = (binding.previewText as MaterialTextView).background.mutate()
        (background as GradientDrawable).setColors(intArrayOf(endColor, startColor))
        // Checks the radio button for the saved index. For example, a stored "3" checks
        // fontOption3, and a stored "9" falls through to option 0.
        when (messageFont.toInt()) {
            0 -> {
                (binding.fontGroup as RadioGroup).check((binding.fontOption0 as MaterialRadioButton).id)
            }
            1 -> {
                (binding.fontGroup as RadioGroup).check((binding.fontOption1 as MaterialRadioButton).id)
            }

            2 -> {
                (binding.fontGroup as RadioGroup).check((binding.fontOption2 as MaterialRadioButton).id)
            }

            3 -> {
                (binding.fontGroup as RadioGroup).check((binding.fontOption3 as MaterialRadioButton).id)
            }

            4 -> {
                (binding.fontGroup as RadioGroup).check((binding.fontOption4 as MaterialRadioButton).id)
            }

            5 -> {
                (binding.fontGroup as RadioGroup).check((binding.fontOption5 as MaterialRadioButton).id)
            }
            else -> {
                (binding.fontGroup as RadioGroup).check((binding.fontOption0 as MaterialRadioButton).id)
            }
        }
        (binding.fontOption0 as MaterialRadioButton).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f*FontScales.getScaleStyle(0).second)
        (binding.fontOption1 as MaterialRadioButton).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f*FontScales.getScaleStyle(1).second)
        (binding.fontOption2 as MaterialRadioButton).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f*FontScales.getScaleStyle(2).second)

        (binding.fontOption3 as MaterialRadioButton).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f*FontScales.getScaleStyle(3).second)
        (binding.fontOption4 as MaterialRadioButton).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f*FontScales.getScaleStyle(4).second)
        (binding.fontOption5 as MaterialRadioButton).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f*FontScales.getScaleStyle(5).second)
        (binding.negativeButton as MaterialTextView).setOnClickListener(RadioClickListener(this,0))
        (binding.positiveButton as MaterialTextView).setOnClickListener(RadioClickListener(this,1))
    }

}
