/*
 * Renders the room-type section: a label, the room name, an optional description panel and a grid
 * of feature labels with icons. RoomInformation lays out the section from a RoomInfo.
 * GuestCountLabels turns that same RoomInfo into a RoomFeature and gets text and icon pairs from
 * buildItems, using capacity texts from roomCapacityText and the current Android context. It emits
 * one TravelText per pair inside the AlteringVerticalGrid. The code needs TravelTheme and a
 * composition that provides LocalContext.
 */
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
import androidx.compose.ui.platform.LocalContext
import app.provider.roomCapacityText
import provider.data.BathroomType
import provider.data.RoomFeature
import provider.data.RoomSizeUnit
import provider.data.buildItems

/**
 * Starts from RoomInfo.EMPTY and overrides only the name, a capacity of 1 to 4 and a long
 * description, so the description panel is shown and every other field keeps EMPTY's value.
 */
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
                    RoomInfo.EMPTY.copy(
                        name = "和室",
                        minCapacity = 1, maxCapacity = 4,
                        description = "大人お一人様一泊4,900円相当のポイントプレゼント大人お一人様一泊4,900円相当のポイントプレゼント",
                    ),
            )
        },
    )
}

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
        // The == true test treats a null description like an empty one: null?.isNotEmpty() yields
        // null, which is not true, so both null and "" skip the panel and its trailing spacer. The
        // small2 spacer above is kept in every case.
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
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        }
        // Rows are separated by small3. The grid's only content is the labels GuestCountLabels
        // emits.
        AlteringVerticalGrid(
            modifier = Modifier.fillMaxWidth(),
            verticalSpacing = TravelTheme.spacing.small3,
        ) {
            GuestCountLabels(roomInfo)
        }
    }
}

/**
 * One label with its icon per feature of the room (source form of the compiled GuestCountLabels, which stays pending): the rows
 * of buildItems in provider/data/RoomFeatureItems.kt, given the capacity texts (min and max from the one
 * plural resource, "{Number}" filled in).
 */
@Composable
private fun GuestCountLabels(data: RoomInfo) {
    // The compiled form passes square metres and a bath for every room, not the room's own unit and bathroom.
    val feature = RoomFeature(data.type, data.size, RoomSizeUnit.SQM, BathroomType.BATH, data.isSmoking, data.isNonSmoking, data.tags)
    // Min and max capacity each get their own text; for example, minCapacity 1 and maxCapacity 4
    // yield two separate strings. buildItems combines these with the feature data into the rows,
    // and LocalContext.current is read during composition for it.
    val items = buildItems(feature, roomCapacityText(data.minCapacity), roomCapacityText(data.maxCapacity), LocalContext.current)
    // Each pair destructures into text and icon and becomes one bodySmall TravelText with a
    // medium1 icon, in the order buildItems returned them.
    items.forEach { (text, icon) ->
        TravelText(
            text, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall,
            icon = icon, iconSize = TravelTheme.iconSize.medium1,
        )
    }
}
