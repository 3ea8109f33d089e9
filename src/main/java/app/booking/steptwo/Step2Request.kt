/*
 * Booking request carrying stay dates, room, plan and guest counts.
 */
package app.booking.steptwo

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding still succeeds when a key is absent.
 */
@Serializable
data class Step2Request(
  val providerId: Long = 0,
  val roomCode: String = "",
  val checkinDate: String = "",
  val checkoutDate: String = "",
  val roomNum: Int = 0,
  val planId: Long = 0,
  val bookingType: String = "",
  val guestNumDetails: List<GuestNumDetail> = emptyList(),
  val memberRank: String? = null,
)
