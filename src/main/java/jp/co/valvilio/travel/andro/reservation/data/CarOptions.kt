/*
 * Holds one car option: a name and a count that may be null.
 */
package jp.co.valvilio.travel.andro.reservation.data

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CarOptions(
    val optionName: String,
    val optionNum: Int?
)
