package app.accommodation.content

import app.booking.model.RoomInfo
import app.ui2.AlteringVerticalGrid
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.persistentListOf

@Preview(
    showBackground = true,
    showSystemUi = false,
)
@Composable
fun PreviewRoomInformation() {
    TravelTheme(
        content = {
            RoomInformation(
                roomInfo =
                    RoomInfo(
                        name = "和室",
                        guestCountLabels = persistentListOf("大人1名", "小人2名", "幼児1名"),
                        description = "大人お一人様一泊4,900円相当のポイントプレゼント大人お一人様一泊4,900円相当のポイントプレゼント",
                        ineligibilityPlan = "食事無し",
                    ),
            )
        },
    )
}

/**
 * Shows the room type label and name, an optional highlighted description, and then the guest
 * count grid.
 */
@Composable
fun RoomInformation(
    roomInfo: RoomInfo,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        TravelText(
            text = "部屋タイプ",
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium,
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        TravelText(
            text = roomInfo.name,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
        // A null description and an empty description are both treated as absent. This skips the
        // background box and the spacer after it.
        if (roomInfo.description?.isNotEmpty() == true) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(color = TravelTheme.colors.canvas)
                        .padding(TravelTheme.spacing.small3),
            ) {
                TravelText(
                    text = roomInfo.description,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
            // The medium2 gap only appears when the description is shown. Otherwise the grid
            // follows the small2 spacer directly.
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        }
        // Rows in the guest count grid are separated by small3.
        AlteringVerticalGrid(
            modifier = Modifier.fillMaxWidth(),
            verticalSpace = TravelTheme.spacing.small3,
        ) {
            app.accommodation.content.GuestCountLabels()
        }
    }
}
