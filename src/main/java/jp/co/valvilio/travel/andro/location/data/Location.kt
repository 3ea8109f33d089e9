package jp.co.valvilio.travel.andro.location.data

/**
 * A position in degrees.
 */
data class Location(val latitude: Double, val longitude: Double)
