/*
 * Holds nullable car type, class and remark strings; only the last three fields can be reassigned
 * after construction.
 */
package jp.co.valvilio.travel.andro.reservation.data

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CarType(
    val rtCarType: String?,
    val rtCarClass: String?,
    val carClassUrl: String?,
    var carClass: String?,
    var carType: String?,
    var carRemarks: String?
)
