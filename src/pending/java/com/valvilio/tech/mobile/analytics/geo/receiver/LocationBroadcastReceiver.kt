package com.valvilio.tech.mobile.analytics.geo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import com.valvilio.tech.mobile.analytics.Event
import t6.toLocation

// Tracks the locations delivered with location update intents.
class LocationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {

        val action = intent?.action
        // Intents with no action or no LocationResult are dropped; only the process-updates action
        // is tracked, one "loc" event per delivered location.
        if (intent != null && action != null) {
            LocationResult.extractResult(intent)?.locations?.let { locations ->
                if (action == "com.valvilio.tech.mobile.analytics.geo.action.PROCESS_UPDATES") {
                    locations.map { loc ->
                        val toLocation = loc.toLocation(false)
                        Event("loc", mapOf("loc" to toLocation)).track()
                    }
                }
            }
        }
    }
}
