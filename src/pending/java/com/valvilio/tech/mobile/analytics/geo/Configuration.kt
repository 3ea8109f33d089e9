/*
 * Geo defaults: high accuracy and a window covering the whole day, from 00:00 to 23:59.
 */
package com.valvilio.tech.mobile.analytics.geo

import com.valvilio.tech.mobile.analytics.geo.data.GeoTime

class Configuration {
    companion object {
        val defaultAccuracy = Accuracy.HIGH
        val defaultStart = GeoTime(0u, 0u)
        val defaultEnd = GeoTime(23u, 59u)
    }
}
