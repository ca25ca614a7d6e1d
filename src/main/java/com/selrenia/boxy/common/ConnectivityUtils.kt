/*
 * Reports whether the given ConnectivityManager has an active network that is currently connected.
 */
package com.selrenia.boxy.common

import android.net.ConnectivityManager

fun isNetworkConnected(connectivityManager: ConnectivityManager): Boolean {
    val activeNetwork = connectivityManager.getActiveNetworkInfo()
    return activeNetwork != null && activeNetwork.isConnected()
}
