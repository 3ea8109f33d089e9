package app.booking.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Guests of one room by type (source form of the decompiled class). Only totalGuestNum is
 * required; the counts default to 0. Nothing ties totalGuestNum to the sum of the counts.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.GuestNumDetail")
data class GuestNumDetail(
    val totalGuestNum: Int,
    val adultNum: Int = 0,
    val upClassNum: Int = 0,
    val lowClassNum: Int = 0,
    val infantWithMBNum: Int = 0,
    val infantWithMNum: Int = 0,
    val infantWithBNum: Int = 0,
    val infantWithoutMBNum: Int = 0
) {
    /**
     * Sums every count except adultNum and totalGuestNum.
     */
    val nonAdultNum: Int
        get() = upClassNum + lowClassNum + infantWithMBNum + infantWithMNum + infantWithBNum + infantWithoutMBNum
}
