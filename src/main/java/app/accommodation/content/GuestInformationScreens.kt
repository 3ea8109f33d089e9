/*
 * Renders a booking's guest summary. It shows a heading, then one row per room with the adult
 * count and, when present, the non-adult count, then a shaded panel that breaks down child
 * categories only for rooms that have non-adults. Room numbers come from list position (index +
 * 1), so a room carries the same number in the rows and in the panel. The panel's room list is
 * memoized on the guest list, and each category line in the panel is drawn by the private
 * label-and-count helper.
 */
package app.accommodation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Adult
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingle
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Child
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.booking.model.GuestNumDetail
import kotlinx.collections.immutable.ImmutableList

/**
 * ==== UI Screens
 */
@Composable
fun GuestInformation(guestInfo: ImmutableList<GuestNumDetail>, modifier: Modifier = Modifier) {
    // The medium1 spacing separates the heading, every room row and the breakdown panel, since
    // they are all direct children of this column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)
    ) {
        // Rooms numbered from 1 that have guests other than adults
        val childBedDetails = remember(guestInfo) {
            // Rooms are paired with their number before filtering so each keeps its position-based
            // number. Filtering first would renumber them. Example: [2 adults only, 1 adult + 1
            // child] yields [(2, second room)], so the panel labels it room 2, matching the second
            // row above.
            guestInfo.mapIndexed { index, item -> index + 1 to item }.filter {
                it.second.nonAdultNum > 0
            }
        }
        TravelText(
            text = "申込人数・部屋数",
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium
        )
        // Every room gets a row, including rooms with no non-adults, so the row count always
        // equals guestInfo.size.
        guestInfo.forEachIndexed { index, roomDetail ->
            val roomNo = index + 1
            Row(
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // All three chips in a row share the bodySmall style and the medium2 icon size, so
                // they line up vertically centred with medium2 gaps.
                TravelText(
                    text = "$roomNo 部屋目",
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                    icon = IconResource.ImageVector(Icons.Outlined.BedSingle),
                    iconSize = TravelTheme.iconSize.medium2
                )
                TravelText(
                    text = "大人 ${roomDetail.adultNum}名",
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                    icon = IconResource.ImageVector(Icons.Outlined.Adult),
                    iconSize = TravelTheme.iconSize.medium2
                )
                // The non-adult chip is left out when the count is zero, so an adults-only room
                // shows only its room and adult chips.
                if(roomDetail.nonAdultNum > 0) {
                    TravelText(
                        text = "子供 ${roomDetail.nonAdultNum}名",
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                        icon = IconResource.ImageVector(Icons.Outlined.Child),
                        iconSize = TravelTheme.iconSize.medium2
                    )
                }
            }

        }
        // The panel is drawn only when at least one room has nonAdultNum above zero. For an empty
        // guest list or adults-only rooms, nothing follows the rows.
        if (childBedDetails.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(TravelTheme.colors.canvas)
                    .padding(TravelTheme.spacing.medium1),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
            ) {
                // Destructures the (roomNo, room) pair built in childBedDetails. Each entry
                // becomes a bold room heading followed by its category lines.
                childBedDetails.forEach { (roomNo, room) ->
                    Column {
                        TravelText(
                            text = "$roomNo 部屋目",
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                        )
                        // Each category line appears only for a positive count. The order is
                        // fixed: upper-grade elementary, lower-grade elementary, then the four
                        // infant meal and bedding variants. The panel is shown based on
                        // nonAdultNum, so a room whose six counts are all zero would show just its
                        // heading.
                        if (room.upClassNum > 0) {
                            ChildrenInformation(
                                text = "小学生高学年",
                                count = room.upClassNum
                            )
                        }
                        if (room.lowClassNum > 0) {
                            ChildrenInformation(
                                text = "小学生低学年",
                                count = room.lowClassNum
                            )
                        }
                        if (room.infantWithMBNum > 0) {
                            ChildrenInformation(
                                text = "幼児（食事・布団付）",
                                count = room.infantWithMBNum
                            )
                        }
                        if (room.infantWithMNum > 0) {
                            ChildrenInformation(
                                text = "幼児（食事のみ）",
                                count = room.infantWithMNum
                            )
                        }
                        if (room.infantWithBNum > 0) {
                            ChildrenInformation(
                                text = "幼児（布団のみ）",
                                count = room.infantWithBNum
                            )
                        }
                        if (room.infantWithoutMBNum > 0) {
                            ChildrenInformation(
                                text = "幼児（食事・布団不要）",
                                count = room.infantWithoutMBNum
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * Draws one breakdown line. Giving the label weight(1f) in a full-width row lets it take the
 * remaining space, which pushes the "N名" count to the right edge so the counts of all lines align.
 */
@Composable
private fun ChildrenInformation(
    text: String,
    count: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(1f)
    ) {
        TravelText(
            text = text,
            modifier = Modifier.weight(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall
        )
        TravelText(
            text = "${count}名",
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewGuestInformation() {
    TravelTheme {
        
    }
}
