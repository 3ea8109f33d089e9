/*
 * Wraps a TravelError as a screen event, printed as Error(error=...).
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState8(val error: TravelError) : ScreenEvents {
    override fun toString(): String = "Error(error=$error)"
}
