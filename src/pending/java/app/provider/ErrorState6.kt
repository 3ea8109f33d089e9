/*
 * Error variant holding a TravelError, printed as Error(error=...) rather than by class name.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

internal data class ErrorState6(
    val error: TravelError
) : AccessInfoSectionKt {
    override fun toString(): String = "Error(error=$error)"
}
