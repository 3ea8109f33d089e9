/*
 * A page state holding the full-page error of booking step two, replacing other page content.
 */
package app.pet.ui

import app.booking.state.BookingStepTwoFullPageError

data class Error(val error: BookingStepTwoFullPageError) : PageState
