/*
 * Wraps a TravelError as a ResultState, and toString prints it as Error(error=…) rather than under
 * the class name.
 */
package app.reservation2

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState2(val error: TravelError) : ResultState() {
    override fun toString(): String {
        return "Error(error=${error})"
    }
}
