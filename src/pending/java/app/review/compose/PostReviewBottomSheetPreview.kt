/*
 * Renders PostReviewBottomSheet inside a Column with fixed sample data, a blank address and
 * comment, and callbacks that do nothing. The sheet state starts expanded and skips the partially
 * expanded value.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import app.sheet.SheetState
import app.sheet.SheetValue
import java.time.LocalDate

internal object PostReviewBottomSheetPreview {
    @Composable
    internal operator fun invoke() {
        Column {
            val density = LocalDensity.current
            PostReviewBottomSheet(
                sheetState = remember(density) {
                    SheetState(
                        skipPartiallyExpanded = true,
                        density = density,
                        initialValue = SheetValue.Expanded,
                        confirmValueChange = { true },
                        skipHiddenState = false
                    )
                },
                facilityName = "Sample Hotel",
                facilityAddress = "",
                checkIn = LocalDate.now().minusDays(12),
                checkOut = LocalDate.now().minusDays(8),
                reviewComment = "",
                onCommentChange = { },
                onDismissBottomSheet = { },
                onPostReviewClick = { },
            )
        }
    }
}
