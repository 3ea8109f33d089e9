/*
 * Tags are laid out in a fixed order; the room type and size tags appear only when their fields
 * are present, while the meal, smoking, bathroom and payment calls always run with the room's
 * fields as given.
 */
package app.provider

import androidx.compose.runtime.Composable
import app.lambdas.FlowRowScope
import app.ui2.HorizontalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.SuggestedRoomPlan

/** Room metadata tags row (room type, meal, smoking, size, bathroom, payment). */
@Suppress("TopLevelComposableFunctions")
internal class RoomTagsContent2(
    private val room: SuggestedRoomPlan,
) {
    /** Renders room metadata tags. */
    @Composable
    operator fun FlowRowScope.invoke() {
        // Only the room-type tag gets its own trailing small spacer, and both are skipped when
        // roomType is null.
        room.roomType?.let {
            RoomTypeTag(name = it)
            HorizontalSpacer(TravelTheme.spacing.small2)
        }
        roomMealTagDefault(room.breakfastIncluded, room.dinnerIncluded)
        RoomSmokingTag(room.isSmoking, room.isNonSmoking)
        // Both size and unit must be present; if either is missing the tag is dropped, otherwise
        // they are passed as a size-to-unit pair.
        if (room.roomSize != null && room.roomSizeUnit != null) {
            RoomSizeTag(
                area = room.roomSize to room.roomSizeUnit,
            )
        }
        RoomBathRoomTypeTag(bathroomType = room.bathroomType)
        roomPaymentTypeTagDefault(room.paymentType)
    }
}
