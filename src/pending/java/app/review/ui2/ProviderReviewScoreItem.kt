package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import review.responses.ProviderReviewSummary
import app.review2.ProviderReviewOverallScore
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ProviderReviewScoreItem(
    private val reviewScore: ProviderReviewSummary?,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null summary renders nothing.
        reviewScore?.let {
            ProviderReviewOverallScore(
                overallScore = it.overallScore,
                reviewCount = it.reviewCount.toInt(),
                starRatings = g2_2.c0(it.starRatings),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.medium2),
            )
        }
    }
}
