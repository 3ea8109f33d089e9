package com.valvilio.tech.mobile.analytics

import android.location.Location

/**
 * Holds the geo-location info used by the [AnalyticsManager].
 */
class GeoLocationInfo {
    /**
     * Stays null until set from within this module.
     */
    internal var location: Location? = null

    companion object
}
