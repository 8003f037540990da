/*
 * Provides an on-screen numeric keypad view that types into whatever EditText is assigned to
 * editText. The inflated binding supplies ten digit keys and a delete key, and this class is their
 * click and long-click listener. A digit press appends that key's own label text, a delete press
 * sends a KEYCODE_DEL key-down event, and a long press on delete empties the field, each followed
 * by a short vibration. Until editText is set, digit and delete presses change nothing but still
 * vibrate, while a long press does neither.
 */
package com.jalriren.chat.dating.massenger.view.component

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.KeyboardBinding
import app.compat.AndroidCompat

class Keyboard(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    View.OnClickListener,
    View.OnLongClickListener {
    private val binding = KeyboardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The target field can be set or replaced at any time; while it is null, text operations do
     * nothing.
     */
    var editText: EditText? = null

    init {
        with(binding) {
            key1.setOnClickListener(this@Keyboard)

            key2.setOnClickListener(this@Keyboard)

            key3.setOnClickListener(this@Keyboard)

            key4.setOnClickListener(this@Keyboard)

            key5.setOnClickListener(this@Keyboard)

            key6.setOnClickListener(this@Keyboard)

            key7.setOnClickListener(this@Keyboard)

            key8.setOnClickListener(this@Keyboard)

            key9.setOnClickListener(this@Keyboard)

            key0.setOnClickListener(this@Keyboard)

            deleteKey.setOnClickListener(this@Keyboard)

            deleteKey.setOnLongClickListener(this@Keyboard)
        }

    }

    /**
     * TextView.append adds the text at the end of the field, wherever the cursor is. A 50 ms
     * vibration follows: on API 31 and above it uses VibratorManager's default vibrator, otherwise
     * the legacy VIBRATOR_SERVICE. API 26 and above play the effect from
     * AndroidCompat.createOneShotVibration, and older releases use the deprecated duration call.
     */
    private fun appendText(text: CharSequence) {
        editText?.append(text)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }.let { vibrator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    AndroidCompat.createOneShotVibration(50L),
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(50)
            }
        }
    }

    /**
     * Matches the clicked view's id against each key. The digit branches differ only in which
     * key's text they pass, so a key labelled 7 appends "7". A null view or an unknown id does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.key1.id -> appendText(binding.key1.text)
            binding.key2.id -> appendText(binding.key2.text)
            binding.key3.id -> appendText(binding.key3.text)
            binding.key9.id -> appendText(binding.key9.text)
            binding.key4.id -> appendText(binding.key4.text)
            binding.key5.id -> appendText(binding.key5.text)
            binding.key6.id -> appendText(binding.key6.text)
            binding.key7.id -> appendText(binding.key7.text)
            binding.key8.id -> appendText(binding.key8.text)
            binding.key0.id -> appendText(binding.key0.text)
            binding.deleteKey.id -> {
                // Only a key-down event is sent, and the field handles it as a normal delete key
                // press.
                editText?.dispatchKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL,
                    ),
                )

                // Gives the same 50 ms feedback as appendText, repeated here because the delete
                // branch does not call it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }.let { vibrator ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            AndroidCompat.createOneShotVibration(50L),
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(50)
                    }
                }
            }
        }
    }

    /**
     * Only deleteKey is registered for long clicks. Returning true consumes the long press, so
     * releasing it does not also fire onClick and delete one more character.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v?.id == binding.deleteKey.id) {
            // A long press on delete clears the whole input.
            if (editText?.text?.isEmpty() == false) {
                editText?.setText("")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }.let { vibrator ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            AndroidCompat.createOneShotVibration(100L),
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(100)
                    }
                }
            }
        }

        return true
    }
}
