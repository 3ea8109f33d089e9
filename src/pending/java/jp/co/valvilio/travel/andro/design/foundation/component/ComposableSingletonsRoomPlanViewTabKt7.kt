package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/*
 * Room/Plan tab with the room tab selected
 */
@Composable
internal fun RoomPlanViewTabSample() {
    // The callback ignores taps and selectedTab is fixed, so ROOM stays selected.
    RoomPlanViewTab(
        onTabSelected = { },
        selectedTab = RoomPlanTab.ROOM,
    )
}
