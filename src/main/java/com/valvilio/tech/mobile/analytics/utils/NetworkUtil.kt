/*
 * Answers whether the device has a network. Once registerCallback has run and an event has
 * arrived, the last default-network event decides. Before that, it asks whether the active network
 * has the internet capability, and with no active network it answers false.
 */
package com.valvilio.tech.mobile.analytics.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Tracks whether the device has a connected network.
 */
internal class NetworkUtil(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Null means no callback event has arrived yet. It is volatile because the callbacks run on
     * the ConnectivityManager's thread while readers run elsewhere.
     */
    @Volatile
    private var available: Boolean? = null

    /**
     * Without this call, available stays null and every answer comes from the capability query.
     */
    fun registerCallback() {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                available = true
            }

            override fun onLost(network: Network) {
                available = false
            }
        })
    }

    /**
     * Until the callback reports, the active network's capabilities decide.
     */
    fun isNetworkAvailable(): Boolean = available ?: connectivityManager.activeNetwork
        ?.let { connectivityManager.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
}
