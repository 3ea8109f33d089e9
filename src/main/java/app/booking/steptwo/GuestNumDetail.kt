package app.booking.steptwo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Guests of one room in a step-two request. Written from GuestNumDetailSerializer (the
 * compiled-form serializer that names it): nine counts, each optional and 0 when absent.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.requests.GuestNumDetail")
data class GuestNumDetail(
    val totalGuestNum: Int = 0,
    val adultNum: Int = 0,
    val childrenNum: Int = 0,
    val upClassNum: Int = 0,
    val lowClassNum: Int = 0,
    val infantWithMBNum: Int = 0,
    val infantWithMNum: Int = 0,
    val infantWithBNum: Int = 0,
    val infantWithoutMBNum: Int = 0,
)
