package jp.co.valvilio.travel.andro.location.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A position in degrees. The search code reads it as lat/lng.
 */
@Parcelize
@Serializable
data class Location(val latitude: Double, val longitude: Double) : Parcelable {
    val lat: Double get() = latitude
    val lng: Double get() = longitude
}
