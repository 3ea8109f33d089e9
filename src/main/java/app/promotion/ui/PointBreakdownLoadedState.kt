package app.promotion.ui

import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown

/**
 * The loaded state of loading point breakdown details.
 */
data class PointBreakdownLoadedState(
    val pointBreakdown: PointBreakdown,
) : PointBreakdownState {
    /**
     * Replaces the data class default, labelling the value "Loaded" instead of the class name.
     */
    override fun toString(): String = "Loaded(pointBreakdown=$pointBreakdown)"
}
