/*
 * Shows MyReviewPageReviewBottomSheet in a full-size column with POSTED status, the first flag
 * false and the other two true, and no-op callbacks, using a sheet state that starts Expanded.
 */
package app.review.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.review.media.ReviewStatus
import app.sheet.SheetState
import app.sheet.SheetValue

// Expanded bottom sheet for a posted review.
val ReviewPostedBottomSheet: @Composable () -> Unit = {
    Column(Modifier.fillMaxSize()) {
        // remember keyed on the current density keeps one SheetState across recompositions and
        // makes a new one only when the density changes.
        val sheetState = LocalDensity.current.let { density -> remember(density) { SheetState(false, density, SheetValue.Expanded, { true }, false) } }
        MyReviewPageReviewBottomSheet(
            sheetState,
            false,
            true,
            true,
            ReviewStatus.POSTED,
            {},
            {},
            {},
            {},
        ) {}
    }
}
