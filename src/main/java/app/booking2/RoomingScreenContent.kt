/*
 * Lays out the rooms as a lazy column inset by the scaffold padding. It shows one card per room,
 * followed by a single add-room item. Every item reads and writes the rooms list and selection map
 * passed in from the page, so edits made in any card or by the add-room item show up across the
 * page.
 */
package app.booking2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.GuestType
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableSet

/**
 * Scaffold content of the rooming page: a LazyColumn with one card per room.
 */
class RoomingScreenContent(
    private val availableTypes: ImmutableSet<GuestType>,
    private val rooms: SnapshotStateList<RoomState>,
    private val selectionMap: SnapshotStateMap<String, Boolean>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The content lambda is rebuilt only when availableTypes changes. The rooms and
        // selectionMap it captures are the instances passed to this class, and the room count is
        // read from rooms.size each time the lambda runs.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = TravelTheme.spacing.medium2),
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
            content = remember<LazyListScope.() -> Unit>(availableTypes) {
                {
                    // Items carry no key, so each card is identified by its position. The same
                    // list is passed as both roomStates and rooms, so each card reads and edits
                    // one list. With 3 rooms, positions 0 to 2 are cards and the add-room item
                    // comes fourth.
                    items(rooms.size) { index ->
                        RoomCardItemContent(rooms, availableTypes, selectionMap, rooms)(this, index)
                    }
                    // The add-room button follows the last room's card.
                    item { with(AddRoomItem(rooms, selectionMap)) { invoke() } }
                }
            },
        )
    }
}
