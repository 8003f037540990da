/*
 * Handles clicks from a MessageStyleDialogFragment, choosing an action by the `what` code given at
 * construction. Code 0 closes the dialog. Code 1 closes it and calls finishAffinity on its
 * activity. Any other code checks the dialog's text input and, when it is not empty, runs
 * SubmitInputTask on the view model's scope; the result LiveData is then observed back into the
 * dialog.
 */
package app.chat.ui2

import app.core.DialogHelper
import app.crown.MediaUtils
import app.profile.BaseViewModel
import app.profile.SubmitInputTask
import app.ui.handlers.ActivityStateObserver
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActionClickListener(val dialog: MessageStyleDialogFragment, val what: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
      when(what) {
          0->{
              dialog.dismiss()
          }
          1->{dialog.dismiss()
              dialog.requireActivity().finishAffinity()
          }

          else->{
              val text = (dialog.binding.inputEditText as TextInputEditText).text
              // Only a zero-length text is rejected, so a text made only of spaces is submitted
              // unchanged.
              if (text != null && text.length == 0) {
                  MediaUtils.performTapFeedback(dialog.binding.inputEditText as TextInputEditText)
                  (dialog.binding.inputLayout as TextInputLayout).error = dialog.getString(R.string.enter_city)
                  // Clear the error again after three seconds
                  dialog.lifecycleScope.launch {
                      delay(3000L)
                      (dialog.binding.inputLayout as TextInputLayout).error = null
                  }
              } else {
                  val viewModel: BaseViewModel = dialog.viewModel.value as BaseViewModel
                  val input = (dialog.binding.inputEditText as TextInputEditText).text.toString()
                  // The LiveData starts as Resource.loading() and keeps that value until something
                  // else sets it; the same instance is passed both to the task and to the
                  // observer.
                  val liveData = MutableLiveData<Resource<Any>>(Resource.loading())
                  // The task runs on the view model's own dispatcher inside viewModelScope, so it
                  // is cancelled when that view model is cleared.
                  viewModel.viewModelScope.launch(viewModel.dispatcher, block = SubmitInputTask(liveData, input, null))
                  DialogHelper.observe(liveData, dialog, ActivityStateObserver(10, dialog))
              }
          }

          }
}}
