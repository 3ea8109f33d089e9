package app.checkin.timeselect

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The time sheet's effect (TimeSheetContent): its content is kept within the window's height, and
 * [isVisible] follows whether the sheet is shown, so the list scrolls to the chosen time once the
 * sheet is up (ScrollEffect).
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun awaitSheetShown(sheetState: SheetState, sheetHeight: Dp, contentHeight: MutableState<Modifier>, isVisible: MutableState<Boolean>) {
    contentHeight.value = Modifier.heightIn(max = sheetHeight)
    snapshotFlow { sheetState.isVisible }.collect { isVisible.value = it }
}
