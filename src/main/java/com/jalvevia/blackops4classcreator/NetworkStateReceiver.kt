package com.jalvevia.blackops4classcreator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Tells its listeners whether a network is connected each time a connectivity broadcast arrives,
 * including the sticky one delivered when the receiver is registered.
 */
class NetworkStateReceiver : BroadcastReceiver() {

    interface NetworkStateReceiverListener {
        fun networkAvailable()
        fun networkUnavailable()
    }

    /**
     * There is no removal, and a listener added twice is called twice.
     */
    private val listeners = mutableListOf<NetworkStateReceiverListener>()

    fun addListener(listener: NetworkStateReceiverListener) {
        listeners.add(listener)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, meaning no active network, counts as disconnected.
        val connected = manager.activeNetworkInfo?.isConnected == true
        // Listeners are called in the order they were added, once per broadcast.
        listeners.forEach { if (connected) it.networkAvailable() else it.networkUnavailable() }
    }
}
