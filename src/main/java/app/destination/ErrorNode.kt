/*
 * Wraps a failed area load's TravelError as an area result.
 */
package app.destination

import jp.co.valvilio.travel.andro.common.error.TravelError

/** Error state. */
data class ErrorNode(val error: TravelError) : AreaResult {
    override fun toString(): String = "Error(error=$error)"
}
