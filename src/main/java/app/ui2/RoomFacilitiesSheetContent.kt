/*
 * Shows a facilities bottom sheet holding fifty numbered sample entries inside a column. The sheet
 * state is built here from the current density and handed to MoreRoomFacilitiesBottomSheet along
 * with an empty close callback. Nothing outside this object can observe or drive the sheet.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import kotlinx.collections.immutable.persistentListOf

/**
 * Content for the Room Facilities expandable bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object RoomFacilitiesSheetContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Top and Start are Column's default placement, so children stack from the top-left
        // corner.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This state is remembered across recompositions. It starts
            // expanded, skips the partially expanded and hidden states, and accepts every value
            // change.
            val density = LocalDensity.current
            // Keyed on density, which is also passed into the state. A density change discards the
            // old state, and the sheet restarts from Expanded. With skipHiddenState set, the state
            // has no hidden value to move to.
            val sheetState = remember(density) { SheetState(
                skipPartiallyExpanded = true,
                density = density,
                initialValue = SheetValue.Expanded,
                confirmValueChange = { true },
                skipHiddenState = true
            ) }
            // The close callback does nothing, so closing is never reported anywhere. The entries
            // come in a persistent list, which is immutable, so this argument stays the same
            // across recompositions.
            MoreRoomFacilitiesBottomSheet(
                sheetState,
                {},
                "Room Facilities",
                persistentListOf(
                    "Room Facilities 1", "Room Facilities 2", "Room Facilities 3",
                    "Room Facilities 4", "Room Facilities 5", "Room Facilities 6",
                    "Room Facilities 7", "Room Facilities 8", "Room Facilities 9",
                    "Room Facilities 10", "Room Facilities 11", "Room Facilities 12",
                    "Room Facilities 13", "Room Facilities 14", "Room Facilities 15",
                    "Room Facilities 16", "Room Facilities 17", "Room Facilities 18",
                    "Room Facilities 19", "Room Facilities 20", "Room Facilities 21",
                    "Room Facilities 22", "Room Facilities 23", "Room Facilities 24",
                    "Room Facilities 25", "Room Facilities 26", "Room Facilities 27",
                    "Room Facilities 28", "Room Facilities 29", "Room Facilities 30",
                    "Room Facilities 31", "Room Facilities 32", "Room Facilities 33",
                    "Room Facilities 34", "Room Facilities 35", "Room Facilities 36",
                    "Room Facilities 37", "Room Facilities 38", "Room Facilities 39",
                    "Room Facilities 40", "Room Facilities 41", "Room Facilities 42",
                    "Room Facilities 43", "Room Facilities 44", "Room Facilities 45",
                    "Room Facilities 46", "Room Facilities 47", "Room Facilities 48",
                    "Room Facilities 49", "Room Facilities 50"
                )
            )
        }
    }
}
