/*
 * Draws a two-part segmented control for switching between the room and plan views, plus a themed
 * preview of it. RoomPlanViewTab keeps no state of its own. It highlights the chip matching
 * selectedTab and reports taps through onTabClicked, so the caller must store the chosen tab and
 * pass it back for the highlight to move. The two chips split the row equally and sit flush
 * against each other.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Renders the control inside the app theme with the room tab selected, for the design-time
 * preview.
 */
@Preview(
    name = "RoomPlanViewTab_Preview",
)
@Composable
fun PreviewRoomPlanViewTab() {
    TravelTheme {
        RoomPlanViewTab(
            onTabClicked = { },
            selectedTab = RoomPlanTab.ROOM,
        )
    }
}

@Composable
fun RoomPlanViewTab(
    onTabClicked: (RoomPlanTab) -> Unit,
    selectedTab: RoomPlanTab,
    modifier: Modifier = Modifier,
) {
    // Both chips use weight 1f, so each takes half the row width; their test tags give UI tests a
    // fixed handle on each chip.
    Row(modifier) {
        // Computed once and used by both chips. The room chip's colours follow it directly and the
        // plan chip's colours use its negation, so with only two enum values exactly one chip gets
        // the primary colour set.
        val isRoomSelected = selectedTab == RoomPlanTab.ROOM
        // The arguments after onClick and enabled are positional, so they depend on TravelChip's
        // parameter order and must stay in this sequence: shape, selected, label, colours, border
        // and two empty lambdas.
        TravelChip(
            onClick = { onTabClicked(RoomPlanTab.ROOM) },
            enabled = true,
            // Left tab: rounded on the start side only
            RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50),
            selected = isRoomSelected,
            {
                // Label weight 500 and 14sp match the plan chip's label so both halves read alike.
                Text(
                    text = stringResource(id = R.string.provider_detail_room_plan_view_header_room),
                    fontWeight = FontWeight(500),
                    fontSize = 14.sp,
                )
            },
            TravelChipDefaults.colors(
                TravelTheme.colors.canvasLow,
                TravelTheme.colors.onCanvasPrimary,
                if (isRoomSelected) TravelTheme.colors.primaryContainerVariant else TravelTheme.colors.canvasHigh,
                if (isRoomSelected) TravelTheme.colors.primaryVariant else TravelTheme.colors.onCanvasPrimary,
                if (isRoomSelected) TravelTheme.colors.primaryVariant else TravelTheme.colors.onCanvasPrimary,
                TravelTheme.colors.primaryContainer,
                TravelTheme.colors.primaryVariant,
                TravelTheme.colors.disabled,
                TravelTheme.colors.onDisabled,
            ),
            TravelChipDefaults.chipBorder(
                TravelTheme.colors.outlineVariant,
                TravelTheme.colors.outlineVariant,
                TravelTheme.colors.outlineVariant,
                TravelTheme.colors.outlineVariant,
            ),
            { },
            { },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(horizontal = .5.dp)
                .testTag("providerDetailRoomPlanViewTabRoom"),
        )
        // The plan chip is selected when selectedTab is PLAN. Its -0.5dp x offset pulls it toward
        // the room chip, which cancels the room chip's 0.5dp end padding so the two outlines meet
        // without a gap.
        TravelChip(
            onClick = { onTabClicked(RoomPlanTab.PLAN) },
            enabled = true,
            // Right tab: rounded on the end side only
            RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50),
            selected = selectedTab == RoomPlanTab.PLAN,
            {
                Text(
                    text = stringResource(id = R.string.provider_detail_room_plan_view_header_plan),
                    fontWeight = FontWeight(500),
                    fontSize = 14.sp,
                )
            },
            TravelChipDefaults.colors(
                TravelTheme.colors.canvasLow,
                TravelTheme.colors.onCanvasPrimary,
                if (!isRoomSelected) TravelTheme.colors.primaryContainerVariant else TravelTheme.colors.canvasHigh,
                if (!isRoomSelected) TravelTheme.colors.primaryVariant else TravelTheme.colors.onCanvasPrimary,
                if (!isRoomSelected) TravelTheme.colors.primaryVariant else TravelTheme.colors.onCanvasPrimary,
                TravelTheme.colors.primaryContainer,
                TravelTheme.colors.primaryVariant,
                TravelTheme.colors.disabled,
                TravelTheme.colors.onDisabled,
            ),
            TravelChipDefaults.chipBorder(
                TravelTheme.colors.outlineVariant,
                TravelTheme.colors.outlineVariant,
                TravelTheme.colors.outlineVariant,
                TravelTheme.colors.outlineVariant,
            ),
            { },
            { },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .offset(x = (-.5).dp)
                .testTag("providerDetailRoomPlanViewTabPlan"),
        )
    }
}
