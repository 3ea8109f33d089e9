/*
 * Typed arguments for the step-one route: login flag and booking data.
 */
package app.booking.navigation

import navargs.BookingStepData

public data class BookingStepOneScreenDestinationNavArgs(
  public val isLoggedIn: Boolean,
  public val `data`: BookingStepData,
)
