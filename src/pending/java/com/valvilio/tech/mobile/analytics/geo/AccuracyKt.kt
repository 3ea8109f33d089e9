/*
 * Maps an Accuracy value to a Play services location priority. Any unmatched int falls back to
 * high accuracy.
 */
package com.valvilio.tech.mobile.analytics.geo

import com.google.android.gms.location.LocationRequest

internal fun Int.toLocationPriority(): Int = when (this) {
    Accuracy.BALANCED.value -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    Accuracy.LOW.value -> LocationRequest.PRIORITY_LOW_POWER
    Accuracy.NO_POWER.value -> LocationRequest.PRIORITY_NO_POWER
    else -> LocationRequest.PRIORITY_HIGH_ACCURACY
}
