/*
 * A Robolectric shadow that AppTest's Config installs for every test. It overrides
 * registerDefaultNetworkCallback: the base registration is kept, then the callback hears at once
 * that the active network is available, is Wi-Fi with a fixed set of capabilities, and is not
 * blocked.
 */
package com.bravabex

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.NetworkCapabilities
import android.os.Handler
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A device on a validated Wi-Fi network: as on a device, a callback registered for the default
 * network hears it at once, so WorkManager's network constraints are met (Robolectric's own
 * shadow only calls back when a test changes the network).
 */
@Implements(ConnectivityManager::class)
class OnlineNetwork : ShadowConnectivityManager() {

    @Implementation
    override fun registerDefaultNetworkCallback(callback: NetworkCallback, handler: Handler?) {
        // The base registration is kept, so the callback stays registered with the shadow beyond
        // this immediate report.
        super.registerDefaultNetworkCallback(callback, handler)
        // activeNetwork comes from the base shadow's state, so the reported network is the one the
        // shadow treats as active.
        val network = activeNetwork
        val capabilities = ShadowNetworkCapabilities.newInstance().also { caps ->
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            listOf(11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 25, 28).forEach { shadowOf(caps).addCapability(it) }
        }
        // The three calls run together, in this order, on whichever thread runs the Runnable.
        val hear = Runnable {
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, capabilities)
            callback.onBlockedStatusChanged(network, false)
        }
        // Without a handler, on the registering thread: a call back posted to the main looper of
        // a test that ends first would be lost, and WorkManager registers once per process.
        if (handler != null) handler.post(hear) else hear.run()
    }
}
