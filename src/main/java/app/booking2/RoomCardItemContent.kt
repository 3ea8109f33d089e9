/*
 * Renders one room card in the lazy room list. It reads the room at the given index and wires the
 * card's callbacks to the shared page state. Expansion is stored per room id in the shared
 * selection map. Guest-count and removal handlers are built from the room, the mutable room list
 * and the index.
 */
package app.booking2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import jp.co.valvilio.travel.andro.design.foundation.component.GuestType
import jp.co.valvilio.travel.andro.design.foundation.component.RoomCard
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import kotlinx.collections.immutable.ImmutableSet

/**
 * Item content of the room list: shows the [RoomCard] of the room at the given index.
 */
class RoomCardItemContent(
    private val roomStates: List<RoomState>,
    private val availableTypes: ImmutableSet<GuestType>,
    private val selectionMap: SnapshotStateMap<String, Boolean>,
    private val rooms: SnapshotStateList<RoomState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within roomStates, and an out-of-range index throws.
        val room = roomStates[index]
        // The first room (index 0) gets no close button, while every later card, such as index 2,
        // shows one.
        val canRemove = index > 0

        // The updater and remover are remembered on room and index, so they are rebuilt only when
        // the room object or its position changes. The expansion lambda is keyed on room alone
        // because it writes by room.id. A room with no entry in selectionMap is shown collapsed.
        RoomCard(
            room = room,
            availableChildTypes = availableTypes,
            showCloseButton = canRemove,
            onGuestCountChange = remember(room, index) { GuestCountUpdater(room, rooms, index) },
            onRemove = remember(room, index) { RoomRemover(selectionMap, room, rooms, index) },
            expanded = selectionMap[room.id] ?: false,
            onExpandedChange = remember(room) { { selected: Boolean -> selectionMap[room.id] = selected } },
        )
    }
}
