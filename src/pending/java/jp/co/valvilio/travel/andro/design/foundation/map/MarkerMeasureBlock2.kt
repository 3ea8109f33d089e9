/*
 * Placement callback that forwards its placement scope, along with the measurables and placeable
 * map it holds, to measurer.g.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import J0.d0_2
import app.motion.M_2

class MarkerMeasureBlock2(
    private val measurer: M_2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) : (d0_2) -> Unit {
    override fun invoke(placementScope: d0_2) {
        measurer.g(placementScope, measurables, placeableMap)
    }
}
