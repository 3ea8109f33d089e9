/*
 * Pairs the rcsTypes chip filter state with a nullable error as a Marker.
 */
package app.search.filter

import app.filter.ChipFilterState
import jp.co.valvilio.travel.andro.common.error.TravelError

public data class RcsTypesFinished(
    val rcsTypes: ChipFilterState,
    val error: TravelError?
) : Marker {
    // Printed under the state's own name.
    override fun toString(): String = "Finished(rcsTypes=$rcsTypes, error=$error)"
}
