/*
 * Emits a room's attribute tags as the content of a flow row, in a fixed order: type, size,
 * capacity, bathroom and smoking. The type and size tags are left out when their data is missing.
 * The other three tags are always emitted.
 */
package app.provider

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

import app.room.BathroomType
import provider.data.RoomSizeUnit
import provider.data.RoomType

@OptIn(ExperimentalLayoutApi::class)
class RoomTagsContent(
    val roomType: RoomType?,
    val roomSize: Double?,
    val roomSizeUnit: RoomSizeUnit?,
    val minCapacity: Int,
    val maxCapacity: Int,
    val bathRoomType: BathroomType?,
    val smokingAllowed: Boolean,
    val nonSmokingAllowed: Boolean,
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        // The type tag is skipped when roomType is null.
        roomType?.let {
            RoomTypeTag(
                roomType = it,
            )
        }
        // The size tag needs both value and unit. It passes them as a pair, so a size without a
        // unit shows no tag.
        if (roomSize != null && roomSizeUnit != null) {
            RoomSizeTag(
                roomSize = roomSize to roomSizeUnit,
            )
        }
        RoomCapacityMinMaxTag(
            minCapacity = minCapacity,
            maxCapacity = maxCapacity,
        )
        // bathRoomType is passed through even when null, so RoomBathRoomTypeTag decides how to
        // handle a missing type.
        RoomBathRoomTypeTag(
            bathRoomType = bathRoomType,
        )
        RoomSmokingTag(
            smokingAllowed = smokingAllowed,
            nonSmokingAllowed = nonSmokingAllowed,
        )
    }
}
