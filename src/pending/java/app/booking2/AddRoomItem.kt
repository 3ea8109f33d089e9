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
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.plus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Lazy list item holding the add-room button. Clicking it hands the rooms list and the expansion
 * state to addRoom.
 */
class AddRoomItem(
    private val rooms: RoomList,
    private val roomsById: RoomExpansionState
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Full width with start alignment keeps the button on the left, with small3 spacing
        // between children.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                space = TravelTheme.spacing.small3
            ),
            horizontalAlignment = Alignment.Start
        ) {
            TravelOutlinedButton(
                text = "部屋を追加",
                onClick = { addRoom(rooms, roomsById) },
                icon = IconResource.ImageVector(imageVector = Icons.Outlined.plus)
            )
        }
    }
}
