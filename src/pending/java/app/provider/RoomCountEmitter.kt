package app.provider

import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import kotlinx.coroutines.flow.FlowCollector

// Emits the count only while the room tab of the rooms-and-plans section is active.
internal suspend fun RoomCountEmitter(
    receiver: FlowCollector<Int>,
    tab: ProviderDetailTab,
    roomPlanTab: RoomPlanTab,
    count: Int,
    enabled: Boolean,
) {
    // All three conditions must hold. Otherwise nothing is emitted, not even zero.
    if (tab == ProviderDetailTab.ROOMS_AND_PLANS && roomPlanTab == RoomPlanTab.ROOM && enabled) {
        receiver.emit(count)
    }
}
