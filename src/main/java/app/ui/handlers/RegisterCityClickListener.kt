/*
 * Handles taps on the city registration screen, one behaviour per caseId, all acting on the same
 * RegisterCityActivity and its view model. Case 0 is the back control, case 1 clears the chosen
 * city, and any other id tries to move on to the name step. Moving on needs both a selected city
 * and the activity's initialized flag; without them the screen only flashes a warning.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.lifecycleScope

import app.crown.MediaUtils
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.State
import com.jalriren.chat.dating.massenger.view.RegisterCityActivity
import com.jalriren.chat.dating.massenger.view.RegisterNameActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterCityClickListener(
    val activity: RegisterCityActivity,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                activity.run {
                    // While the keyboard is open a tap only closes it; back navigation happens on
                    // a later tap, once imeVisible is false.
                    if (imeVisible) {
                        currentFocus?.let {
                            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                it.windowToken,
                                0
                            )
                        }
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            1 -> {
                activity.run {
                    // initialized is reset together with the selected city, so the continue check
                    // fails until both are set again.
                    initialized = false
                    viewModel.selectedCity = null
                    binding.cityInput.setText("")
                }
            }

            else -> {
                activity.run {
                    val city = viewModel.selectedCity
                    if (city == null || !initialized) {
                        // Without a valid selection the input tint and the message text take a
                        // theme attribute colour and the message is shown; after one second both
                        // colours return to primaryTextColor while the message stays visible. The
                        // coroutine is tied to lifecycleScope, so it is cancelled if the activity
                        // is destroyed first.
                        MediaUtils.performTapFeedback(binding.cityInput)
                        val resolvedColor = MediaUtils.getThemeAttrData(this, 2130969022)
                        binding.cityInput.backgroundTintList = ColorStateList.valueOf(resolvedColor)
                        binding.messageText.setTextColor(resolvedColor)
                        binding.messageText.visibility = View.VISIBLE
                        lifecycleScope.launch {
                            delay(1000L)
                            val currentColor = MediaUtils.getThemeAttrData(this@run, R.attr.primaryTextColor)
                            binding.cityInput.backgroundTintList = ColorStateList.valueOf(currentColor)
                            binding.messageText.setTextColor(currentColor)
                        }
                    } else {
                        // A fresh City and State are built from the selected city's ids and names,
                        // then sent with gender and age as extras to the name screen; this
                        // activity is not finished here.
                        val cityObj = City(
                            city.id,
                            city.name,
                            State(city.state.id, city.state.name)
                        )
                        startActivity(
                            Intent(
                                this,
                                RegisterNameActivity::class.java
                            ).apply {
                                putExtra(
                                    "gender",
                                    viewModel.gender
                                )
                                putExtra(
                                    "age",
                                    viewModel.age
                                )
                                putExtra(
                                    "city",
                                    cityObj
                                )
                            })
                    }
                }
            }
        }
    }
}
