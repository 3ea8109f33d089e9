package app.checkin.timeselect

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The time sheet's effect (TimeSheetContent; the first commit names it by a merged name and declares it nowhere),
 * written from its compiled collector, the first commit's `ExpandedStateCollector`: on each change of the sheet's
 * (current, target) values the content takes its own height while the sheet is or becomes expanded from a shown
 * state, else half the window's height; and [isVisible] becomes true, so the list scrolls to the chosen time
 * (ScrollEffect).
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun awaitSheetShown(sheetState: SheetState, sheetHeight: Dp, contentHeight: MutableState<Modifier>, isVisible: MutableState<Boolean>) {
    snapshotFlow { sheetState.currentValue to sheetState.targetValue }.collect { (current, target) ->
        val expanded = (current == SheetValue.Expanded && target != SheetValue.Hidden) ||
            (target == SheetValue.Expanded && current != SheetValue.Hidden)
        contentHeight.value = if (expanded) Modifier else Modifier.height(sheetHeight / 2)
        isVisible.value = true
    }
}
