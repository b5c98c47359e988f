/*
 * Reports whether the device's default network reaches the internet, either once or as a stream.
 * NetworkStatus.current reads the active network's capabilities and maps them to Online or
 * Offline. networkStatusFlow sends that reading when collection starts and again from each
 * default-network callback; a lost network becomes Offline without a query. Equal values in a row
 * are dropped, so a capability change that keeps the status emits nothing.
 */
package welbemex.tordelor.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device has a network that reaches the internet. */
sealed class NetworkStatus {
    object Online : NetworkStatus()

    object Offline : NetworkStatus()

    companion object {
        /** The status of the current default network. */
        @JvmStatic
        fun current(connectivityManager: ConnectivityManager): NetworkStatus {
            // When there is no default network, or its capabilities cannot be read, the result is
            // Offline and no exception is thrown.
            val network = connectivityManager.activeNetwork ?: return Offline
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return Offline
            return if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) Online else Offline
        }
    }
}

/**
 * The network status now and at every change of the default network, without repeats. Collecting
 * registers a network callback; it is removed when collection stops.
 */
fun Context.networkStatusFlow(): Flow<NetworkStatus> = callbackFlow {
    val connectivityManager = getSystemService(ConnectivityManager::class.java)
    // When the system service is missing, the flow sends Offline once and then stays open until
    // the collector stops, so it never completes by itself.
    if (connectivityManager == null) {
        trySend(NetworkStatus.Offline)
        awaitClose { }
        return@callbackFlow
    }
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            trySend(NetworkStatus.current(connectivityManager))
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            trySend(NetworkStatus.current(connectivityManager))
        }

        override fun onLost(network: Network) {
            trySend(NetworkStatus.Offline)
        }
    }
    trySend(NetworkStatus.current(connectivityManager))
    connectivityManager.registerDefaultNetworkCallback(callback)
    awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
}.distinctUntilChanged()
