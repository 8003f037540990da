package app.chat.ui2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/**
 * Click listener chosen by kind. Kind 2: the media picker's "manage" button, shown while storage
 * access is missing, opens this app's settings page; the picker reloads its gallery on return.
 */
class BackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val fragment = target as MediaPickerFragment
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().packageName, null)
                )
                fragment.pickLauncher.launch(intent)
            }
        }
    }
}
