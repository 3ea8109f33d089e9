/*
 * Bottom sheet body called like a function within a column scope: it puts
 * MemberBenefitsModalContent inside a Scaffold with the canvasLow container color and passes along
 * the dismiss callback and review data it was built with.
 */
package app.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import qe.ChipFilterState

class ReviewBottomSheetContent(
    private val onDismissRequest: () -> Unit,
    private val reviewData: ChipFilterState,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Scaffold(
            containerColor = TravelTheme.colors.canvasLow,
            content = { paddingValues ->
                MemberBenefitsModalContent(
                    onDismissRequest = onDismissRequest,
                    reviewData = reviewData,
                )
            }
        )
    }
}
