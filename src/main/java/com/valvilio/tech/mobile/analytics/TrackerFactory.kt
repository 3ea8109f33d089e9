package com.valvilio.tech.mobile.analytics

import android.content.Context

/**
 * Creates a tracker; factories are listed under "factories" in analytics.properties.
 */
internal interface TrackerFactory {
    fun newTracker(context: Context): Tracker
}
