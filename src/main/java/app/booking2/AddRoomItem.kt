/*
 * Renders one lazy-list item: a full-width column with a single outlined add-room button, and
 * implements its click in addRoom. Both act on the same two snapshot state objects: the room list
 * and a map from room ID to a Boolean flag. A click first sets every existing room's flag to
 * false, then appends a new room, so Compose recomposes anything reading either state.
 */
package app.booking2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Plus
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.SnapshotStateList

class AddRoomItem(
    private val rooms: SnapshotStateList<RoomState>,
    private val roomsById: SnapshotStateMap<String, Boolean>
) {
    @Composable
    fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                space = TravelTheme.spacing.small3
            ),
            horizontalAlignment = Alignment.Start
        ) {
            TravelOutlinedButton(
                textString = "部屋を追加",
                onClick = { addRoom(rooms, roomsById) },
                leadingIcon = IconResource.ImageVector(image = Icons.Outlined.Plus)
            )
        }
    }
}

/**
 * Adds a room (source form of the add-room click): every existing room is collapsed first, then a
 * room numbered size + 1 is added with the first room's capacity bounds and guest counts.
 */
internal fun addRoom(rooms: SnapshotStateList<RoomState>, roomsById: SnapshotStateMap<String, Boolean>) {
    rooms.forEach { roomsById[it.id] = false }
    // The room list must not be empty, because first() throws NoSuchElementException on an empty
    // list.
    val firstRoom = rooms.first()
    // The number comes from size + 1, read before the add, so with three rooms the new room gets
    // number 4.
    rooms.add(RoomState(rooms.size + 1, firstRoom.minCapacity, firstRoom.maxCapacity, firstRoom.guestCounts))
}
