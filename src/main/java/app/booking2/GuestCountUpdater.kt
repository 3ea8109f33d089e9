/*
 * Acts as a (GuestType, Int) callback that rewrites one room's guest counts and stores the updated
 * copy back at its index in the shared room list.
 */
package app.booking2

import jp.co.valvilio.travel.andro.design.foundation.component.GuestType
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import androidx.compose.runtime.snapshots.SnapshotStateList

class GuestCountUpdater(
    private val room: RoomState,
    private val rooms: SnapshotStateList<RoomState>,
    private val index: Int
) : (GuestType, Int) -> Unit {
    override fun invoke(guestType: GuestType, count: Int) {
        val counts = room.guestCounts.toMutableMap()
        // A count of zero or below drops the guest type, so the map only ever holds positive
        // counts.
        if (count > 0) counts[guestType] = count else counts.remove(guestType)

        rooms[index] = room.copy(guestCounts = counts)
    }
}
