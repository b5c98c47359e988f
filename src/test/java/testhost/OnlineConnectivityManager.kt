/*
 * Robolectric shadow for ConnectivityManager that makes every known network report internet
 * capability. Each call adds NET_CAPABILITY_INTERNET to whatever the base shadow returns, so the
 * app sees a connected device unless a test removes the default network or reports it lost.
 */
package testhost

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * The test device's networks reach the internet, as a device's do: Robolectric's own networks
 * carry no NET_CAPABILITY_INTERNET, so the app would take every test device for offline. A test
 * takes the device offline by taking its default network away (setDefaultNetworkActive(false)) or
 * by telling the network callbacks that it is lost.
 */
@Implements(ConnectivityManager::class)
class OnlineConnectivityManager : ShadowConnectivityManager() {
    /**
     * A null from the base shadow, for a network it does not know, stays null; otherwise the
     * capability is added on every call.
     */
    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? =
        super.getNetworkCapabilities(network)?.also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
}
