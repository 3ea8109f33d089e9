/*
 * Carries one TravelError as a MarkerSeven state, and toString prints it as Error.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState3(
    val error: TravelError,
) : MarkerSeven {
    override fun toString(): String = "Error(error=$error)"
}
