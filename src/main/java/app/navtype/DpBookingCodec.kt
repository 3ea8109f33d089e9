package app.navtype

import app.reservation.data.DpBooking
import navtype.KtxSerializableNavType

/** The participants screen's booking argument (ParticipantsInformationScreenDestination). */
val DpBookingCodec = KtxSerializableNavType(DpBooking.serializer())
