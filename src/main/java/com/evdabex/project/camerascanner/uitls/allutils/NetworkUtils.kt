/*
 * Reports whether the active network is connected, using the application context held by
 * AppContextHolder.
 */
package com.evdabex.project.camerascanner.uitls.allutils

import android.content.Context
import android.net.ConnectivityManager
import app.ads.util.AppContextHolder

/** Whether the device has a connected network. */
object NetworkUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val cm = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetworkInfo is null, and the == true comparison turns that
        // into false.
        return cm.activeNetworkInfo?.isConnected == true
    }
}
