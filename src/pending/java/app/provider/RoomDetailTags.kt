/*
 * Adds a room's attribute tags to a flow row in a fixed order: type, size, capacity, bathroom and
 * smoking.
 */
package app.provider

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.provider.data.Room

@Composable
private fun FlowRowScope.RoomDetailTags(room: Room) {

    // No type tag is added when roomType is null.
    room.roomType?.let {
        RoomTypeTag(it)
    }

    val size = room.roomSize
    val unit = room.roomSizeUnit
    // The size tag appears only when both size and unit are present; for example, 25 with a unit
    // becomes the pair 25.0 to that unit.
    if(size != null && unit != null) {
        RoomSizeTag(size = size.toDouble() to unit)
    }

    val minCapacity = room.roomCapacityMin
    val maxCapacity = room.roomCapacityMax
    // The capacity, bathroom and smoking tags are called with the room's values as they are, with
    // no checks here.
    RoomCapacityMinMaxTag(
        minCapacity = minCapacity,
        maxCapacity = maxCapacity
    )

    val roomType = room.bathroomType
    RoomBathRoomTypeTag(roomType)

    val isSmoking = room.isSmoking
    val isNonSmoking = room.isNonSmoking
    RoomSmokingTag(isSmoking = isSmoking, isNonSmoking = isNonSmoking)
}
