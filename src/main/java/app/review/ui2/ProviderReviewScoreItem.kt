/*
 * Lazy-list item showing the overall score, review count and star ratings from a summary, filling
 * the width with padding on all sides; a null summary emits nothing.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import review.responses.ProviderReviewSummary
import app.review2.ProviderReviewOverallScore
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ProviderReviewScoreItem(
    private val reviewScore: ProviderReviewSummary?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        reviewScore?.let {
            ProviderReviewOverallScore(
                rating = it.overallScore,
                count = it.reviewCount.toInt(),
                starRateAmount = it.starRatings,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.medium2),
            )
        }
    }
}
