/*
 * Typed argument holder for the step-two route, wrapping one booking data value.
 */
package app.booking.navigation

import navargs.BookingStepData

public data class BookingStepTwoScreenDestinationNavArgs(
  public val `data`: BookingStepData,
)
