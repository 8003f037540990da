/*
 * Checks for an active network and reports the result by toast. When online, it shows a progress
 * dialog, waits a random time, dismisses the dialog and reports done. API 23 and later read
 * network capabilities, and older versions read the deprecated network info.
 */
package app.ui.handlers

import android.net.ConnectivityManager
import android.os.Build
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.view.ChatActivity
import kotlinx.coroutines.delay
import kotlin.random.Random

internal suspend fun ChatActivity.checkNetwork() {
    val connectivityManager = getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // A missing network or missing capabilities counts as offline, and only the four listed
        // transports count as connected.
        connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH)
            } ?: false
        } ?: false
    } else {
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        networkInfo?.isConnected ?: false
    }

    if (!isConnected) {
        showToast(R.string.no_internet)
    } else {
        BaseActivity.showProgressDialog(this)
        // The upper bound is exclusive, so the wait is 1000 to 2999 ms.
        delay(Random.Default.nextLong(1000L, 3000L))
        dialog?.dismiss()
        showToast(R.string.done)
    }
}
