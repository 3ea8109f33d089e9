package app.provider

import provider.data.ProviderDetailTab
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import kotlinx.coroutines.flow.FlowCollector

// Emits the room index only on the overview tab with the room plan tab selected and emission enabled
internal val emitRoomIndex: suspend FlowCollector<Int>.(ProviderDetailTab, RoomPlanTab, Int, Boolean) -> Unit =
  { detailTab, roomPlanTab, roomIndex, enabled ->
    if (detailTab == ProviderDetailTab.OVERVIEWS && roomPlanTab == RoomPlanTab.ROOM && enabled) {
      // When any condition fails nothing is emitted, so collectors keep whatever index they last
      // received.
      emit(roomIndex)
    }
  }
