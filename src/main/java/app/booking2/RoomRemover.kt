/*
 * Acts as a no-argument callback that removes one room's flag entry and list entry, then renumbers
 * the remaining rooms.
 */
package app.booking2

import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.SnapshotStateList

class RoomRemover(
    private val roomsById: SnapshotStateMap<String, Boolean>,
    private val room: RoomState,
    private val rooms: SnapshotStateList<RoomState>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val id = room.id
        roomsById.remove(id)
        rooms.removeAt(index)
        // Numbers restart at 1 by position: removing index 1 from rooms 1, 2, 3 leaves rooms
        // numbered 1 and 2.
        rooms.forEachIndexed { itemIndex, room ->
            rooms[itemIndex] = room.copy(roomNumber = itemIndex + 1)
        }
    }
}
