/*
 * Applies LiveData values to one of twelve screens, choosing both the screen's class and the
 * value's type from the kind code given at construction. Kinds 0 to 9 take an OwnerUser (kind 6
 * takes a list of them) and adjust window security, the camera's video size limit, the gender
 * controls or the file-size text. Kind 10 and every higher kind take a Resource and drive a
 * progress view, error handling and a result alert. Every cast is unchecked, so the kind must
 * match both the target's real class and the LiveData's value type, or onChanged throws
 * ClassCastException.
 */
package app.ui.handlers

import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup

import androidx.lifecycle.Observer

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.AvatarActivity
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity
import com.jalriren.chat.dating.massenger.view.CameraActivity
import com.jalriren.chat.dating.massenger.view.ChangeNameActivity
import com.jalriren.chat.dating.massenger.view.PhotoActivity
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity
import com.jalriren.chat.dating.massenger.view.RequestActivity
import com.jalriren.chat.dating.massenger.view.VideoActivity
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity
import com.otaliastudios.cameraview.CameraView

import app.chat.ui2.MediaPickerFragment
import app.chat.ui2.MessageStyleDialogFragment
import app.chat.ui2.PurchaseDialogFragment
import app.chat.ui2.ResourceMessageAction

/**
 * Shared LiveData observer; [kind] selects which screen [target] is and how the value is applied.
 */
internal class ActivityStateObserver(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // Kinds 0, 4 and 7 ask the owner whether screenshots are allowed for the viewed user,
            // while kinds 1, 5 and 8 read pvScreenshot directly. Each of these branches only ever
            // clears FLAG_SECURE and nothing here sets it again, so a later false value leaves the
            // window as it already is.
            0 -> {
                val activity = target as AvatarActivity
                val owner = value as OwnerUser
                val pvScreenshot = owner.allowPvScreenshotForOwner(activity.user)
                if (pvScreenshot) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }

            1 -> {
                val activity = target as BlockUsersActivity
                val owner = value as OwnerUser
                if (owner.pvScreenshot) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }

            // The recorder limit is maxMsgFileSize minus 100000, so a limit of 5000000 becomes
            // 4900000. The subtraction is done in Int and only then widened to Long.
            2 -> {
                val activity = target as CameraActivity
                val owner = value as OwnerUser
                // Leave some room below the maximum message file size
                (activity.binding.cameraView as CameraView).setVideoMaxSize((owner.maxMsgFileSize - 100000).toLong())
            }

            3 -> {
                val activity = target as ChangeNameActivity
                val owner = value as OwnerUser
                // The gender radios are shown only when editGender is true. A gender of 1 checks
                // genderMale, and any other value checks genderFemale.
                if (owner.editGender) {
                    (activity.binding.genderGroup as RadioGroup).check(
                        if (owner.gender.toInt() == 1)
                            (activity.binding.genderMale as MaterialRadioButton).id
                        else
                            (activity.binding.genderFemale as MaterialRadioButton).id
                    )
                    (activity.binding.genderGroup as RadioGroup).visibility = View.VISIBLE
                } else {
                    (activity.binding.genderGroup as RadioGroup).visibility = View.GONE
                }
            }

            4 -> {
                val activity = target as PhotoActivity
                val owner = value as OwnerUser
                val pvScreenshot = owner.allowPvScreenshotForOwner(activity.user)
                if (pvScreenshot) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }

            5 -> {
                val activity = target as ProfileGroupActivity
                val owner = value as OwnerUser
                if (owner.pvScreenshot) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }

            6 -> {
                val activity = target as RequestActivity
                // Only the first owner in the list decides. An empty list leaves the window flag
                // untouched.
                val owner = value as List<OwnerUser>
                if (owner.isNotEmpty() && owner[0].pvScreenshot) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }

            7 -> {
                val activity = target as VideoActivity
                val owner = value as OwnerUser
                val pvScreenshot = owner.allowPvScreenshotForOwner(activity.user)
                if (pvScreenshot) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }

            8 -> {
                // Besides the screenshot check, this branch always copies the owner's fileSizeMsg
                // into fileSizeText.
                val activity = target as VideoEditorActivity
                val owner = value as OwnerUser
                if (owner.pvScreenshot) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                (activity.binding.fileSizeText as MaterialTextView).text = owner.fileSizeMsg
            }

            9 -> {
                val frag = target as MediaPickerFragment
                val owner = value as OwnerUser
                // The adapter receives the whole owner, while the fragment's query is set to the
                // owner's fileSizeMsg.
                frag.adapter.owner = owner
                frag.query = owner.fileSizeMsg
            }

            10 -> {
                val frag = target as MessageStyleDialogFragment
                val res = value as Resource<*>
                // The progress indicator is visible only while the status is LOADING. Both ERROR
                // and SUCCESS hide it before doing anything else.
                when (res.status) {
                    Resource.Status.LOADING -> {
                        (frag.binding.progressIndicator as CircularProgressIndicator).visibility = View.VISIBLE
                    }
                    Resource.Status.ERROR -> {
                        (frag.binding.progressIndicator as CircularProgressIndicator).visibility = View.GONE
                        val hostActivity = frag.requireActivity()
                        // The error is passed on only when the host is a BaseActivity. For any
                        // other host it is dropped once the indicator is hidden.
                        if (hostActivity is BaseActivity) {
                            hostActivity.handleAuthResult(res.msgRes, ResourceMessageAction(hostActivity, res, 1))
                        }
                    }
                    Resource.Status.SUCCESS -> {
                        (frag.binding.progressIndicator as CircularProgressIndicator).visibility = View.GONE
                        // The host activity is fetched before dismiss(), so the follow-up alert is
                        // built on the host rather than on the closing fragment. Its positive
                        // button runs DialogActionListener with code 3, and the negative button
                        // only closes the alert.
                        val context: Context = frag.requireActivity()
                        frag.dismiss()
                        MaterialAlertDialogBuilder(context).setIcon(2131231345).setTitle(2131952287).setMessage(2131952120)
                            .setPositiveButton(2131951850, DialogActionListener(3, context)).setNegativeButton(2131951731, null)
                            .show().findViewById<ImageView>(android.R.id.icon)?.let {
                                // Because findViewById may return null, ?.let skips the tinting
                                // when there is no icon view. Otherwise the theme attribute is
                                // resolved with references followed, and its colour is painted
                                // onto the icon with SRC_IN so the icon keeps its shape.
                                val tv = TypedValue()
                                context.theme.resolveAttribute(2130969049, tv, true)
                                it.setColorFilter(tv.data, PorterDuff.Mode.SRC_IN)
                            }
                    }
                }
            }

            else -> {
                // This branch handles every kind above 10.
                val frag = target as PurchaseDialogFragment
                val res = value as Resource<*>
                val activity = frag.activity as BaseActivity
                // Exceptions raised while handling the status, such as those from showing a
                // dialog, are printed and then swallowed, so they do not escape onChanged.
                try {
                    when (res.status) {
                        Resource.Status.LOADING -> activity.showProgressDialog()
                        Resource.Status.ERROR -> {
                            activity.handleAuthResult(res.msgRes, ResourceMessageAction2(activity, res, 18))
                        }
                        Resource.Status.SUCCESS -> {
                            // Because dialog is nullable, the dismissal is skipped when there is
                            // none. The alert then shows res.msg, and the fragment is dismissed
                            // last.
                            activity.dialog?.dismiss()
                            MaterialAlertDialogBuilder(activity).setIcon(2131231345).setTitle(2131952287).setMessage(res.msg)
                                .setPositiveButton(2131952157, null).show().findViewById<ImageView>(android.R.id.icon)?.let {
                                    val tv = TypedValue()
                                    activity.theme.resolveAttribute(2130969049, tv, true)
                                    it.setColorFilter(tv.data, PorterDuff.Mode.SRC_IN)
                                }
                            frag.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
