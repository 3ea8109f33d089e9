package app.promotion.ui

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * The error state of loading point breakdown details.
 */
data class PointBreakdownErrorState(
    val error: TravelError,
) : PointBreakdownState {
    /**
     * Replaces the data class default, labelling the value "Error" instead of the class name.
     */
    override fun toString(): String = "Error(error=$error)"
}
