/*
 * Wraps a TravelError as a MarkerThree state with a short toString.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState2(
    val error: TravelError,
) : MarkerThree {
    override fun toString(): String = "Error(error=$error)"
}
