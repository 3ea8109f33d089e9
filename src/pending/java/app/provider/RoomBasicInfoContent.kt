/*
 * Emits the room's attribute tags into a flow row: room type, size with unit, capacity range,
 * bathroom type and smoking status. The first two appear only when their data exists. The last
 * three are always emitted and get the room's raw values as they are. Every tag except the room
 * type tag carries a test tag so UI tests can find it.
 */
package app.provider

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.provider.data.Room

class RoomBasicInfoContent(
    private val room: Room,
) {

    @Composable
    fun FlowRowScope.Content() {
        room.roomType
            ?.let { roomType ->
                ProviderListComposables.RoomTypeTag(
                    roomType = roomType
                )
            }

        // Both size and unit must be non-null. The size is converted to Double and paired with its
        // unit, so a size of 25 becomes 25.0 paired with that unit.
        room.roomSize?.let { size ->
            room.roomSizeUnit?.let { sizeUnit ->
                ProviderListComposables.RoomSizeTag(
                    roomSize = size.toDouble() to sizeUnit,
                    modifier = Modifier.testTag(
                        "planDetailRoomCardRoomBasicInfoRoomSizeTag"
                    )
                )
            }
        }

        // These calls run even when the room's fields are null; handling null is left to each tag
        // component.
        BookingComponents.RoomCapacityMinMaxTag(
            roomCapacityMin = room.roomCapacityMin,
            roomCapacityMax = room.roomCapacityMax,
            modifier = Modifier.testTag(
                "planDetailRoomCardRoomBasicInfoRoomCapacityMinMaxTag"
            )
        )

        ProviderListComposables.RoomBathRoomTypeTag(
            bathRoomType = room.bathroomType,
            modifier = Modifier.testTag(
                "planDetailRoomCardRoomBasicInfoRoomBathRoomTypeTag"
            )
        )

        ProviderListComposables.RoomSmokingTag(
            isSmoking = room.isSmoking,
            isNonSmoking = room.isNonSmoking,
            modifier = Modifier.testTag(
                "planDetailRoomCardRoomBasicInfoRoomSmokingTag"
            )
        )
    }
}
