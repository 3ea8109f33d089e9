/*
 * A ReservationDetailState that carries a TravelError and prints as "Error(error=…)".
 */
package app.reservation2

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState4(val error: TravelError) : ReservationDetailState {
    override fun toString(): String = "Error(error=$error)"
}
