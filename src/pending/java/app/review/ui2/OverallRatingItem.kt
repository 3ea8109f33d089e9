/*
 * Lazy-list item that shows the provider's overall rating summary at full width, then a divider.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.provider.review.ProviderReviewOverall
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class OverallRatingItem(
    private val ratingSummary: ProviderReviewOverall
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        ProviderDetailReviewOverallRatingView(
            ratingSummary,
            Modifier.fillMaxWidth()
        )
        // Padding comes before fillMaxWidth, so the divider fills the width left after the medium2
        // horizontal insets, and the medium3 vertical padding separates it from the rating view
        // and the next item.
        TravelDivider(
            Modifier.padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium3
            ).fillMaxWidth()
        )
    }
}
