/*
 * Wraps a TravelError as a UI error state, printed as Error(errorMessage=...).
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState(val errorMessage: TravelError) : ComposeMarker {
  override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
