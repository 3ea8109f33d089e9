/*
 * Serializable guest counts: a required total and nullable per-category counts, kept as given with
 * no check that they add up.
 */
package booking.steptwo.responses

import kotlinx.serialization.Serializable

@Serializable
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
