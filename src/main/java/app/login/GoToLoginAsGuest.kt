/*
 * Value object holding bookingStepsUrl, usable wherever a SerialFormatScope is expected.
 */
package app.login

data class GoToLoginAsGuest(val bookingStepsUrl: String) : SerialFormatScope
