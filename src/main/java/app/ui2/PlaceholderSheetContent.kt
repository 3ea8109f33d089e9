/*
 * Provides sheet content that takes a sheet state and a close callback, ignores both, and draws
 * nothing.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

/**
 * Empty placeholder content for a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object PlaceholderSheetContent : @Composable (SheetState, () -> Unit) -> Unit {
    @Composable
    override fun invoke(sheetState: SheetState, onClose: () -> Unit) {
    }
}
