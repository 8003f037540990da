/*
 * One second after it is called, lists the device's network interfaces and shows the vpn_warning
 * message on MainActivity if any interface that is up has a name starting with tun, ppp or pptp.
 */
package app.ui.handlers

import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.view.MainActivity
import kotlinx.coroutines.delay
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

suspend fun VpnCheckCoroutine(activity: MainActivity) {
        delay(1000)
        var isVpnActive = false
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            // The loop stops at the first match; a SocketException while listing interfaces is
            // logged, and the check then counts as no VPN.
            for (anInterface in Collections.list(interfaces)) {
                if (anInterface.isUp && (anInterface.name.startsWith("tun")
                            || anInterface.name.startsWith("ppp")
                            || anInterface.name.startsWith("pptp"))
                ) {
                    isVpnActive = true
                    break
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }

        if (isVpnActive) {
            activity.showMessage(R.string.vpn_warning)
        }
}
