/*
 * Lets the user choose the chat message text colour and the two bubble gradient colours, with a
 * live preview bubble. onViewCreated loads the stored colours from AppPrefs and falls back to
 * theme attributes for any that are absent. It then paints the preview and applies the stored
 * message font and size to it. Picker change listeners update the colour fields and the preview,
 * and clicking a picker removes its stored key and restores the theme colour. The remaining
 * buttons only delete keys from AppPrefs.
 */
package app.chat.ui2

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import app.core.AppPrefs
import app.font.FontLoader
import app.prefs.PrefsNameProvider
import app.util.FontScales
import com.jalriren.chat.dating.massenger.R
import viewbinding.ActivityLoginBinding

class ColorThemeDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; every use in onViewCreated and in the listeners relies on that call
     * coming first.
     */
    lateinit var binding: ActivityLoginBinding

    /**
     * These three colours start at 0 and hold the current preview colours once onViewCreated has
     * run; the listeners read and overwrite them.
     */
    @JvmField var textColor: Int = 0
    @JvmField var bubbleStartColor: Int = 0
    @JvmField var bubbleEndColor: Int = 0
    /**
     * The mutated background of the preview text; assigning a new colors array to it recolours the
     * bubble.
     */
    lateinit var bubbleDrawable: GradientDrawable

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ActivityLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dialog is null when the fragment is not shown as a dialog, and then the window setup is
        // skipped.
        dialog?.window?.apply {
            setBackgroundDrawable(
                resources.getDrawable(R.drawable.chat_theme_bg, null)?.apply {
                    requireContext().run {
                        val tv = TypedValue()
                        // resolveAttribute puts the attribute's colour in tv.data, and the tinted
                        // drawable becomes the dialog window's background.
                        theme.resolveAttribute(R.attr.theme_color, tv, true)
                        setTint(tv.data)
                    }
                })
            // The dialog spans 80% of the screen width, so a 1080 px wide screen gives 864 px, and
            // its height wraps its content.
            val width = (resources.displayMetrics.widthPixels * 0.8F).toInt();
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val context = requireContext();
        run {
            // -100 is the default that marks a key as absent, so a stored colour equal to -100 is
            // treated the same as no colour.
            AppPrefs.prefs.let {
                textColor = it.getInt("messageTextColor", -100)
                bubbleStartColor = it.getInt("messageBubbleStartColor", -100)
                bubbleEndColor = it.getInt("messageBubbleEndColor", -100)
            }
        }
        // When a colour is absent it comes from the theme and the picker keeps its own initial
        // value; when it is stored, the picker is moved to it.
        if (textColor == -100) {
            val tv = TypedValue()
            context.theme.resolveAttribute(R.attr.start_bg_color, tv, true)
            textColor = tv.data
        } else {
            binding.seekTextColor.color = textColor
        }
        if (bubbleStartColor == -100) {
            val tv = TypedValue()
            context.theme.resolveAttribute(R.attr.bubble_start_color, tv, true)
            bubbleStartColor = tv.data
        } else {
            binding.seekBubbleStart.color = bubbleStartColor
        }
        if (bubbleEndColor == -100) {
            val tv = TypedValue()
            context.theme.resolveAttribute(R.attr.bubble_end_color, tv, true)
            bubbleEndColor = tv.data
        } else {
            binding.seekBubbleEnd.color = bubbleEndColor
        }


        binding.tvPreview.setTextColor(textColor)
        // mutate() gives this view its own drawable state, so changing its colours does not
        // recolour other views that share the same background resource.
        bubbleDrawable = binding.tvPreview.background.mutate() as GradientDrawable
        // The gradient's colours array is ordered end colour first, then start colour, and every
        // later update keeps that order.
        bubbleDrawable.colors = intArrayOf(
            bubbleEndColor, bubbleStartColor
        )
        // The font choice is stored as a numeric string, defaulting to "0", and parsed as a Byte;
        // a non-numeric value or one outside -128..127 throws NumberFormatException.
        val scalePair = requireContext().getSharedPreferences(PrefsNameProvider.getPrefsName(requireContext()), 0)
            .getString("pref_message_font", "0")?.let {
                FontScales.getScaleStyle(it.toByte())
            } ?: FontScales.getScaleStyle("0".toByte())
        // The first value of the pair selects the typeface that FontLoader loads.
        binding.tvPreview.setTypeface(
            FontLoader.loadTypeface(
                requireContext(), scalePair.first.toInt()
            )
        )
        // The second value scales a 15 sp base size, so a scale of 1.2 gives 18 sp.
        binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, scalePair.second.toFloat() * 15.0f)

        // These listeners change only the fields and the preview; nothing here writes the chosen
        // colours to AppPrefs.
        binding.seekTextColor.setOnColorChangeListener {
            textColor = it
            binding.tvPreview.setTextColor(it)
        }
        binding.seekBubbleStart.setOnColorChangeListener {
            bubbleStartColor = it
            bubbleDrawable.colors = intArrayOf(
                bubbleEndColor, it
            )
        }
        binding.seekBubbleEnd.setOnColorChangeListener {
            bubbleEndColor = it
            bubbleDrawable.colors = intArrayOf(
                it, bubbleStartColor
            )
        }

        // Clicking a picker resets that one colour: its key is removed and the theme attribute is
        // resolved again for both the preview and the picker, the same fallback the loading step
        // uses.
        binding.seekTextColor.setOnClickListener {
            AppPrefs.prefs.let {
                it.edit {
                    remove("messageTextColor")
                }
            }
            val tv = TypedValue()
            context.theme.resolveAttribute(R.attr.start_bg_color, tv, true)
            textColor = tv.data
            binding.tvPreview.setTextColor(textColor)
            binding.seekTextColor.color = textColor

        }
        binding.seekBubbleStart.setOnClickListener {
            AppPrefs.prefs.let {
                it.edit {
                    remove("messageBubbleStartColor")
                }
            }
            val tv = TypedValue()
            context.theme.resolveAttribute(R.attr.bubble_start_color, tv, true)
            bubbleStartColor = tv.data
            bubbleDrawable.colors = intArrayOf(
                bubbleEndColor, bubbleStartColor
            )
            binding.seekBubbleStart.color = bubbleStartColor

        }
        binding.seekBubbleEnd.setOnClickListener {
            AppPrefs.prefs.let {
                it.edit {
                    remove("messageBubbleEndColor")
                }
            }
            val tv = TypedValue()
            context.theme.resolveAttribute(R.attr.bubble_end_color, tv, true)
            bubbleEndColor = tv.data
            bubbleDrawable.colors = intArrayOf(
                bubbleEndColor, bubbleStartColor
            )
            binding.seekBubbleEnd.color = bubbleEndColor

        }
        // Only deletes the stored chat theme colour; nothing on screen changes here.
        binding.tvResetTheme.setOnClickListener {
            AppPrefs.prefs.let {
                it.edit {
                    remove("chatThemeColor")
                }
            }
        }

        // The mask keeps only the night bits, so the label offers the opposite mode: day shows the
        // dark option and night shows the light one, and both remove the same key.
        when (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                binding.cbDefaultTheme.text = getString(
                    R.string.undo_to_default_theme, getString(R.string.dark)
                )
                binding.cbDefaultTheme.setOnClickListener {
                    AppPrefs.prefs.let {
                        it.edit {
                            remove("chatThemeModeColor")
                        }
                    }
                }
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                binding.cbDefaultTheme.text = getString(
                    R.string.undo_to_default_theme, getString(R.string.light)

                )
                binding.cbDefaultTheme.setOnClickListener {
                    AppPrefs.prefs.let {
                        it.edit {
                            remove("chatThemeModeColor")
                        }
                    }
                }
            }

            // When night mode is undefined the option is hidden and gets no listener.
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                binding.cbDefaultTheme.visibility = View.GONE
            }
        }

        // Clears all three message colours at once, while the fields, pickers and preview keep
        // their current values.
        binding.tvReset.setOnClickListener {
            AppPrefs.prefs.let {
                it.edit {
                    remove("messageTextColor")
                    remove("messageBubbleStartColor")
                    remove("messageBubbleEndColor")
                }
            }
        }
    }


}
