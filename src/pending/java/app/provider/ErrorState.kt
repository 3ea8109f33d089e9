/*
 * Error State that holds a TravelError and prints itself as Error(error=...).
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

public data class ErrorState(
    public val error: TravelError
) : State<Nothing> {
    public override fun toString(): String = "Error(error=$error)"
}
