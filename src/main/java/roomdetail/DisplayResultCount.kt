/*
 * Draws the count row above the room or plan list: a bold title on the left, taking the remaining
 * width, and the count on the right, both chosen by the selected tab. The same number fills either
 * plural text, so on the plan tab it is read as a plan count.
 */
package roomdetail

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Moved whole from roomdetail/BookingComponents.kt, which is still pending, for the rooms tab's count row in the build.

@Composable
internal fun DisplayResultCount(numberOfRoomTypes: Int, currentRoomPlanTab: RoomPlanTab, modifier: Modifier = Modifier) {
    // With zero results no row is composed at all, so neither the title nor a "0" count appears.
    if (numberOfRoomTypes != 0) {
        Row(
            modifier = modifier,
        ) {
            TravelText(
                text = if (currentRoomPlanTab == RoomPlanTab.ROOM) {
                    stringResource(R.string.room_search_result)
                } else {
                    stringResource(R.string.plan_search_result)
                },
                modifier = Modifier.weight(1f),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            // The count picks the plural form and also fills the placeholder: on the room tab with
            // 3, the room-type plural for 3 is fetched and NumberOfRoomTypes is replaced with "3";
            // the plan tab uses NumberOfPlans with the same number instead.
            TravelText(
                text = if (currentRoomPlanTab == RoomPlanTab.ROOM) {
                    pluralStringResource(R.plurals.number_of_room_detail_room_type_count, numberOfRoomTypes)
                        .replace("NumberOfRoomTypes" to numberOfRoomTypes.toString())
                } else {
                    pluralStringResource(R.plurals.number_of_room_detail_plan_count, numberOfRoomTypes)
                        .replace("NumberOfPlans" to numberOfRoomTypes.toString())
                },
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }
    }
}
