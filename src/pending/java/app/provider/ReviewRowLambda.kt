/*
 * Renders one review row as a callable composable object. Kind 0 draws the older reviewer-info
 * row, and any other kind draws the guest view. Both use the same review and modifier.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.provider.review.ProviderReviewItem
import reviewui.ProviderDetailReviewGuestView

class ReviewRowLambda(
    val receiver: ProviderReviewItem,
    val receiver2: Modifier,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> OldProviderReviewerInfoRow(
                review = receiver,
                modifier = receiver2,
            )
            else -> ProviderDetailReviewGuestView(
                review = receiver,
                modifier = receiver2,
            )
        }
    }
}
