/*
 * Pushes the fixed tab into the view model's room plan tab flow, suspending until the emission is
 * accepted.
 */
package app.provider

import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab

class RoomPlanTabSelector(
    private val viewModel: ProviderDetailViewModel,
    private val tab: RoomPlanTab,
) {
    suspend fun select() {
        viewModel.roomPlanTabFlow.emit(tab)
    }
}
