/*
 * Suspends for 3000 ms and then restores the gender screen's colours. One theme colour is animated
 * onto g and f, and a single colour state list is applied as both the text colour and the button
 * tint of a and h. Cancelling the launching scope during the delay skips every one of these
 * updates.
 */
package app.ui.handlers

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import app.crown.MediaUtils

import com.google.android.material.radiobutton.MaterialRadioButton
import com.jalriren.chat.dating.massenger.view.RegisterGenderActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Resets the tints of the gender images and radio buttons three seconds after it is launched.
 */
internal class DelayedGenderTintTask(
    private val activity: RegisterGenderActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        // The colour is read once and shared by both image tint animations.
        val color = MediaUtils.getThemeAttrData(activity, 2130969042)
        MediaUtils.animateImageTint(activity.binding.g as AppCompatImageView, color)
        MediaUtils.animateImageTint(activity.binding.f as AppCompatImageView, color)
        (activity.binding.a as MaterialRadioButton).setTextColor(ContextCompat.getColorStateList(activity, 2131099699))
        (activity.binding.h as MaterialRadioButton).setTextColor(ContextCompat.getColorStateList(activity, 2131099699))
        (activity.binding.a as MaterialRadioButton).buttonTintList = ContextCompat.getColorStateList(activity, 2131099699)
        (activity.binding.h as MaterialRadioButton).buttonTintList = ContextCompat.getColorStateList(activity, 2131099699)
    }
}
