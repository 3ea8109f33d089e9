package app.navtype

import navargs.BookingStepData
import navtype.KtxSerializableNavType

/** The booking steps' "data" argument (BookingStepOneScreenDestination, BookingStepTwoScreenDestination). */
val bookingStepDataNavType = KtxSerializableNavType(BookingStepData.serializer())
