/*
 * Reports whether the active network is connected or connecting, using the connectivity service
 * fetched once at construction.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.segment.analytics.internal.Utils

class NetworkConnectivityChecker(context: Context) {
    private val connectivityManager = Utils.getSystemService<ConnectivityManager>(context, Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isOnline(): Boolean {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // With no active network the safe call yields null, and the comparison with true turns
        // that into offline.
        return activeNetwork?.isConnectedOrConnecting == true
    }
}
