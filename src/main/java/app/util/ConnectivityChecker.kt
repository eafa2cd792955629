/*
 * Reports whether the device has a usable network, choosing the check by API level. On Android M
 * and later it reads the capabilities of the active network; on earlier versions it uses the
 * deprecated NetworkInfo state. Both helpers treat a null manager or a missing network as offline.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import com.syrivel.courier.prod.SherpaApplication

object ConnectivityChecker {

    @RequiresApi(Build.VERSION_CODES.M)
    private fun hasNetworkTransport(connectivityManager: ConnectivityManager?): Boolean {
        // Counts as online only when the active network has a cellular, Wi-Fi or Ethernet
        // transport. Any other transport, no active network or null capabilities all give false.
        return connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.let {
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } ?: false
    }

    @Suppress("DEPRECATION")
    private fun isNetworkConnected(connectivityManager: ConnectivityManager?): Boolean {
        return connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }

    fun isOnline(): Boolean {
        var isOnline = false
        try {
            val connectivityManager =
                SherpaApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            isOnline = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasNetworkTransport(connectivityManager)
            } else {
                isNetworkConnected(connectivityManager)
            }
        } catch (ex: Exception) {
            // Any exception while getting the service or querying it is reported, and isOnline
            // keeps its initial false, so a failure reads as offline.
            ErrorReporter.report(ex)
        }
        return isOnline
    }
}
