/*
 * Holds whether internet access is available. The value is checked once when an observer becomes
 * active and kept current by a default-network callback until the last observer leaves.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/** Whether the device has an internet connection, updated while observed. */
class NetworkConnectionLiveData(context: Context) : LiveData<Boolean>() {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Network callbacks arrive off the main thread, so they use postValue, while onActive runs
        // on the main thread and can set value directly.
        override fun onAvailable(network: Network) = postValue(true)
        override fun onLost(network: Network) = postValue(false)
    }

    override fun onActive() {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // No active network or no capabilities gives false.
        value = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        // Unregistering here pairs with the registration in onActive, so the callback is
        // registered only while observers are active.
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
