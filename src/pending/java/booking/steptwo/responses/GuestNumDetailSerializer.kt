package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * API response model for guest number detail.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.GuestNumDetail")
data class GuestNumDetail(
    val totalGuestNum: Int,
    val adultNum: Int?,
    val upClassNum: Int?,
    val lowClassNum: Int?,
    val infantWithMBNum: Int?,
    val infantWithMNum: Int?,
    val infantWithBNum: Int?,
    val infantWithoutMBNum: Int?
)
