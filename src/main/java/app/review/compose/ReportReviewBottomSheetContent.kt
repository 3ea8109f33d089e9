/*
 * Builds a bottom-sheet state and passes it, with empty callbacks, to ReportReviewBottomSheet
 * inside a column that fills its parent, with isVisible set to false.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReportReviewBottomSheetContent() {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        val density = LocalDensity.current
        // The sheet state is remembered across compositions and rebuilt only when the density changes
        val sheetState = remember(density) {
            // The sheet starts expanded and keeps both the partially expanded and hidden states
            // available; confirmValueChange returns true, so every state change is accepted.
            SheetState(
                skipPartiallyExpanded = false,
                density = density,
                initialValue = SheetValue.Expanded,
                confirmValueChange = { true },
                skipHiddenState = false,
            )
        }
        // Each callback is an empty lambda kept by remember, so the same instance is passed on
        // every recomposition.
        val onDismiss = remember { {} }
        val onConfirm = remember { {} }
        val onCancel = remember { {} }
        // The confirm lambda goes to toReport and the cancel lambda to toMyReview.
        ReportReviewBottomSheet(
            sheetState = sheetState,
            isVisible = false,
            onDismiss = onDismiss,
            toReport = onConfirm,
            toMyReview = onCancel
        )
    }
}
