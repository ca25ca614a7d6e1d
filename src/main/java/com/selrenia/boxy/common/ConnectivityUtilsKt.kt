package com.selrenia.boxy.common

import android.net.ConnectivityManager

fun ConnectivityManager.isNetworkConnected(): Boolean {
    // Missing active network info counts as disconnected, so this returns false.
    val activeNetwork = getActiveNetworkInfo()
    return activeNetwork != null && activeNetwork.isConnected()
}
