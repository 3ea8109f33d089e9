/*
 * Wraps a TravelError as an EmptyMarkerInterface state, printing only the error.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState(val error: TravelError) : EmptyMarkerInterface {
    override fun toString(): String = "Error(error=$error)"
}
