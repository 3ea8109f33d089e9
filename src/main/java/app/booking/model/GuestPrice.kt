/*
 * Holds the price line for one guest type: the price per guest, an optional rate, the guest count
 * and a total. It is serialized through GuestPriceSerializer, which calls the mask constructor
 * with one bit per field it decoded.
 */
@file:OptIn(InternalSerializationApi::class)

package app.booking.model

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = GuestPriceSerializer::class)
data class GuestPrice(
  val guestType: String,
  val pricePerGuest: Money,
  val priceRate: Int?,
  val guestCount: Int,
  val totalPrice: Money
) {
  // Used when deserializing: seen0 has one bit per decoded field, and all five fields are required.
  constructor(
    seen0: Int,
    guestType: String?,
    pricePerGuest: Money?,
    priceRate: Int?,
    guestCount: Int,
    totalPrice: Money?
  ) : this(
    guestType.also { checkAllFieldsSeen(seen0) }!!,
    pricePerGuest!!,
    priceRate,
    guestCount,
    totalPrice!!
  )
}

private fun checkAllFieldsSeen(seen0: Int) {
  // The low five bits stand for the five fields, in descriptor order. For example, seen0 = 0x17
  // means totalPrice (bit 0x8) is missing, and 0x17 and 0x1f is not 0x1f, so this throws. The
  // check runs inside also() before the !!, so a missing field raises this error and not a
  // NullPointerException.
  if ((seen0 and 0x1f) != 0x1f) {
    throwMissingFieldException(seen0, 0x1f, GuestPriceSerializer.descriptor)
  }
}
