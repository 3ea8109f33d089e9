/*
 * Registers for one local broadcast action and forwards every broadcast that has a name to
 * Event.track. register must run with a Context before any broadcast can arrive.
 */
package com.valvilio.tech.mobile.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Handles legacy events.
 *
 * Turns broadcasts carrying an event name and optional data map into tracked events.
 */
internal class LegacyEventReceiver : BroadcastReceiver() {
    fun register(ctx: Context) {
        val filter = IntentFilter()
        filter.addAction("jp.co.valvilio.sdtd.analytics.ExternalEvent")
        Util.registerLocalReceiver(ctx, this, filter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val eventName = intent.getStringExtra("event-name")
        val dataMap = intent.getSerializableExtra("event-data")

        @Suppress("UNCHECKED_CAST")
        val data = try {
            // The cast is unchecked, so keys and values are not verified here; an extra that is
            // not a map becomes null data.
            if (dataMap is Map<*, *>) dataMap as Map<String, Any>
            else null
        } catch (e: ClassCastException) {
            AnalyticsLogger().error(e, "Failed to map data")
            null
        }

        // Broadcasts without a name are dropped even when they carry data.
        if (eventName.isNullOrEmpty()) return

        Event(eventName, data).track()
    }

    companion object
}
