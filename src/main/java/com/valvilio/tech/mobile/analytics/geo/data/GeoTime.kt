/*
 * Time of day in hours and minutes, ordered by hours and then minutes, so 9:59 sorts before 10:00.
 */
package com.valvilio.tech.mobile.analytics.geo.data

data class GeoTime(var hrs: UInt,
                   var min: UInt) : Comparable<GeoTime> {

    override fun compareTo(other: GeoTime): Int =
        compareValuesBy(this, other, { it.hrs }, { it.min })

    companion object
}
