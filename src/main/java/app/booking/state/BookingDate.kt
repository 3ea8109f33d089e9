/*
 * Holds optional check-in and check-out dates; either may be null.
 */
package app.booking.state

import jp.co.valvilio.travel.andro.common.datetime.StableLocalDate

data class BookingDate(
    val checkInDate: StableLocalDate?,
    val checkOutDate: StableLocalDate?
)
