/*
 * UI state wrapping a non-null TravelError, printed as Error(error=...).
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState9(
    val error: TravelError,
) : UiState {
    override fun toString(): String = "Error(error=$error)"
}
