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
import androidx.compose.ui.res.pluralStringResource
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.twoOptionalDecimalFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Guest
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NonSmoking
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.RoomSize
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Smoking
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Tatami
import provider.data.RoomSizeUnit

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
            verticalSpacing = TravelTheme.spacing.small3,
        ) {
            GuestCountLabels(roomInfo)
        }
    }
}

/**
 * One label with its icon per feature of the room (source form of the compiled GuestCountLabels,
 * whose rows come from buildItems in provider/data/RoomFeatureItems.kt): the size, the capacity
 * (min and max from the one plural resource, "{Number}" filled in; "min ~ max" when they differ) and
 * the smoking preference. The room type, bathroom and tag rows need names those enums don't have yet
 * (RoomFeatureItems stays pending), so they are not shown.
 */
@Composable
private fun GuestCountLabels(data: RoomInfo) {
    val minCapacityText = pluralStringResource(2131755025, data.minCapacity, data.minCapacity).replace("Number" to data.minCapacity.toString())
    val maxCapacityText = pluralStringResource(2131755025, data.maxCapacity, data.maxCapacity).replace("Number" to data.maxCapacity.toString())
    val context = LocalContext.current
    val items = buildList {
        val size = data.size
        val unit = data.sizeUnit
        if (size != null && unit != null) {
            val (icon, text) = when (unit) {
                RoomSizeUnit.SQM -> Icons.Outlined.RoomSize to R.string.room_size_square_meter
                RoomSizeUnit.JO -> Icons.Outlined.Tatami to R.string.room_size_tatami
            }
            add(context.getString(text).replace("{RoomSize}", twoOptionalDecimalFormatter.format(size)) to icon)
        }
        add((if (minCapacityText == maxCapacityText) minCapacityText else "$minCapacityText ~ $maxCapacityText") to Icons.Outlined.Guest)
        when {
            data.isSmoking && data.isNonSmoking -> add(context.getString(R.string.room_smoking_preference_smoking_nonsmoking_rooms) to Icons.Outlined.Smoking)
            data.isSmoking -> add(context.getString(R.string.room_smoking_preference_smoking_room) to Icons.Outlined.Smoking)
            data.isNonSmoking -> add(context.getString(R.string.room_smoking_preference_nonsmoking_room) to Icons.Outlined.NonSmoking)
        }
    }
    items.forEach { (text, icon) ->
        TravelText(
            text, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall,
            icon = IconResource.ImageVector(icon), iconSize = TravelTheme.iconSize.medium1,
        )
    }
}
