/*
 * Emits the stored position to a flow collector only when one combination of construction-time
 * values holds.
 */
package app.provider

import provider.data.ProviderDetailTab
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import kotlinx.coroutines.flow.FlowCollector

class PlanTabEmitter(
    private val collector: FlowCollector<Int>,
    private val searchType: ProviderDetailTab,
    private val tab: RoomPlanTab,
    private val position: Int,
    private val enabled: Boolean,
) {
    suspend fun emit() {
        // All three conditions must hold; otherwise emit returns without emitting anything.
        if (
            searchType == ProviderDetailTab.ROOMS_AND_PLANS &&
            tab == RoomPlanTab.PLAN &&
            enabled
        ) { collector.emit(position) }
    }
}
