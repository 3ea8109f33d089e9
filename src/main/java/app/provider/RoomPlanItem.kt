/*
 * Adds one list item to a lazy list that holds the room and plan view tab row, passing the
 * selection callback and the current tab straight through.
 */
package app.provider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanViewTab
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal fun LazyListScope.roomPlanItem(
    onTabSelected: (RoomPlanTab) -> Unit,
    selectedTab: RoomPlanTab,
) {
    // Wrapping the tab in an item makes it scroll with the rest of the list. The test tag lets UI
    // tests find this tab row.
    item {
        RoomPlanViewTab(
            onTabSelected,
            selectedTab,
            Modifier
                .fillMaxWidth()
                .padding(
                    top = TravelTheme.spacing.medium1,
                    bottom = TravelTheme.spacing.small3,
                    start = TravelTheme.spacing.medium2,
                    end = TravelTheme.spacing.medium2,
                )
                .testTag("providerDetailRoomPlanSectionRoomPlanViewTab"),
        )
    }
}
