package app.navtype

import app.reservation.data.ReservationType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

/** The reservation type argument of the reservation detail destinations (bus, rental car), by its enum name. */
object ReservationTypeNavTypes {
    val reservationTypeNavType = DestinationsEnumNavType(ReservationType::class.java)
}
