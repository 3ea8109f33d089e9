/*
 * Wraps a TravelError, and toString prints it as Error(error=...).
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorResult(
    val error: TravelError
) : SerializableMarker {
    override fun toString(): String = "Error(error=$error)"
}
