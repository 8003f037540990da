package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom-sheet fragments (MediaPickerFragment's base). */
open class BaseFragment : BottomSheetDialogFragment()

/** Runs block with each value liveData holds while owner is at least started (DialogHelper.observe). */
fun <T> collectOnLifecycle(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) =
    DialogHelper.observe(liveData, owner) { block(it) }
