/*
 * Lays out the overall rating section as a column: a title, then the score view, then the category
 * view, separated by medium2 spacers. The review may be null. In that case, every value passed
 * down is null except the total, which goes through orZero. The star counts are passed both one by
 * one and as their maximum, which is sent as totalRateAmount.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import app.compose.lambda.ProviderDetailReviewOverallScoreView
import app.provider.review.ProviderReviewOverall
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.orZero
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview(showBackground = true)
private fun PreviewProviderDetailOverallRatingView() =
    TravelTheme {

    }

/**
 * The column gets medium2 horizontal and medium3 vertical padding, added after the caller's
 * modifier.
 */
@Composable
fun ProviderDetailReviewOverallRatingView(
    review: ProviderReviewOverall?,
    modifier: Modifier = Modifier,
) {
    val score = review?.score
    val starRateAmount = review?.starRateAmount
    // The largest of the five star counts. For example, amounts 3, 10, 7, 0, 1 give 10. It is null
    // when the review or its starRateAmount is null.
    val maxStarRateAmount = starRateAmount
        ?.run { maxOf(amount1, amount2, amount3, amount4, amount5) }
    Column(
        modifier = modifier
            .padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium3,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // タイトル
        TravelText(
            text = stringResource(R.string.hh_provider_review_overall_rating),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
        // 口コミスコア
        ProviderDetailReviewOverallScoreView(
            score = score,
            totalAmount = review?.total.orZero(),
            totalRateAmount = maxStarRateAmount,
            rateAmount1 = starRateAmount?.amount1,
            rateAmount2 = starRateAmount?.amount2,
            rateAmount3 = starRateAmount?.amount3,
            rateAmount4 = starRateAmount?.amount4,
            rateAmount5 = starRateAmount?.amount5,
        )
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
        // カテゴリー評価
        ProviderDetailReviewOverallCategoryView(
            categoryScores = review?.itemScore,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
