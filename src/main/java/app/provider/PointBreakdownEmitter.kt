/*
 * Passes the stored point breakdown to the view model's planSelectionEvents, suspending while emit
 * does.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial

class PointBreakdownEmitter(
    private val viewModel: RoomViewModel,
    private val material: PointBreakdownMaterial,
) {
    suspend fun emit() {
        viewModel.planSelectionEvents.emit(material)
    }
}
