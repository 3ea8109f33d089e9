/*
 * Defines a composable lambda that previews ThemeBottomSheet in a full-size column. The sheet
 * starts expanded, with the system mode selected. Both the sheet state and the dismiss handler are
 * remembered; the handler is SheetCallback variant 0, cast to the function type that onDismiss
 * needs.
 */
package app.setting.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.search.ui.ConfigurableLambda
import app.flow4.DismissedItem

/**
 * The suppression covers casting SheetCallback, typed (Any?) -> Any, to (DismissedItem) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
internal val SortSheetPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        val density = LocalDensity.current
        ThemeBottomSheet(
            selectedSortType = DismissedItem.MODE_SYSTEM,
            sheetState = remember(density) {
                // Rebuilt only when density changes. ConfigurableLambda(29), passed as
                // confirmValueChange, decides whether each requested sheet state change is
                // accepted.
                SheetState(
                    skipPartiallyExpanded = false,
                    density = density,
                    initialValue = SheetValue.Expanded,
                    confirmValueChange = ConfigurableLambda(29),
                    skipHiddenState = false
                )
            },
            onDismiss = remember { SheetCallback(0) } as (DismissedItem) -> Unit
        )
    }
}
