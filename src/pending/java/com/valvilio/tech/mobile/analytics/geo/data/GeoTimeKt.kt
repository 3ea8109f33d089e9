/*
 * Converts a Date to a GeoTime and measures minutes between two GeoTimes, using 24-hour
 * SimpleDateFormat patterns. Both functions log errors and return fallback values instead of
 * throwing.
 */
package com.valvilio.tech.mobile.analytics.geo.data

import com.valvilio.tech.mobile.analytics.geo.Configuration
import com.valvilio.tech.mobile.analytics.rat.RatLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Falls back to Locale.US if building the format with the default locale throws.
 */
private fun createTimeFormat(pattern: String): SimpleDateFormat =
    try {
        SimpleDateFormat(pattern, Locale.getDefault())
    } catch (e: NullPointerException) {
        SimpleDateFormat(pattern, Locale.US)
    }

internal fun toGeoTime(date: Date): GeoTime =
    try {
        val hour = createTimeFormat("HH")
        val min = createTimeFormat("mm")
        // Zero-padded fields such as "08" parse to 8u.
        GeoTime(hour.format(date).toUInt(), min.format(date).toUInt())
    } catch (e: Exception) {
        RatLogger().log(e, "An error occurred when getting the GeoTime.")
        // Any failure gives 00:00.
        Configuration.defaultStart
    }

internal fun minutesBetween(from: GeoTime, to: GeoTime): Long =
    try {
        val dateFormat = createTimeFormat("HH:mm")
        // Both times are parsed onto the same base day, so the difference is only a time-of-day
        // span.
        val minStartDate = dateFormat.parse("${from.hrs}:${from.min}").time
        // Example: 8:30 to 17:15 gives 525 minutes. An end earlier than the start gives a negative
        // count.
        val minEndDate = dateFormat.parse("${to.hrs}:${to.min}").time
        (minEndDate - minStartDate) / 60000
    } catch (e: Exception) {
        RatLogger().log(e, "An error occurred when getting the time range.")
        // Any parse failure gives zero minutes.
        0
    }
