/*
 * Renders the review bottom sheet with fixed sample data: an inn name, an empty account number, no
 * thumbnail and no-op callbacks. Because the dates are taken relative to today, the sample stay
 * always ended in the past.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import java.time.LocalDate

object PostReviewSheetHost {
    @Composable
    fun Content() {
        Column {
            val density = LocalDensity.current
            PostReviewBottomSheet(
                sheetState = remember(density) {
                    // The state starts fully expanded and skips the partial stop.
                    // confirmValueChange always returns true, so every transition is accepted. It
                    // is recreated only when the density changes.
                    SheetState(
                        skipPartiallyExpanded = true,
                        density = density,
                        confirmValueChange = { true },
                        initialValue = SheetValue.Expanded,
                        skipHiddenState = false,
                    )
                },
                generalName = "Example Inn",
                accountNumber = "",
                checkInDate = LocalDate.now().minusDays(12),
                checkOutDate = LocalDate.now().minusDays(8),
                thumbnailUrl = null,
                rightExclamationIcon = {},
                questBottomSheetClick = {},
                accountNavigation = {},
            )
        }
    }
}
