/*
 * Stacks three overall-score cards in a column, built from three parallel lists. Together they
 * cover a zero score with no star breakdown, a low score with a small one and a high score with
 * thousands of reviews. Each index takes one entry from every list, so the lists must stay the
 * same length.
 */
package app.review2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.toImmutable
import app.review.models.ReviewReply
import review.responses.ReviewProviderStarRating
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@AppPreview
@Composable
private fun ReviewScorePreview() {
    // The scores cover the edges of the range: 0.0, a near-zero 0.02 and 4.99, just under five.
    val providerReviewOverallScore = listOf(0.0, 0.02, 4.99)
    // Review totals, matched by index to the scores above. The 0 goes with the empty breakdown.
    val providerReviewOverallScoreReviewNum = listOf(0, 2, 3026)
    // Per-star counts run from five stars down to one. The first entry is empty. The third sums to
    // 3000 + 20 + 1 + 5 + 0 = 3026, which is its listed total.
    val providerReviewOverallScoreReviewList = listOf(
        toImmutable(emptyList()),
        toImmutable(
            listOf(
                ReviewProviderStarRating(
                    rating = ReviewReply.FIVE,
                    reviewNum = 0
                ),
                ReviewProviderStarRating(
                    rating = ReviewReply.FOUR,
                    reviewNum = 0
                ),
                ReviewProviderStarRating(
                    rating = ReviewReply.THREE,
                    reviewNum = 0
                ),
                ReviewProviderStarRating(
                    rating = ReviewReply.TWO,
                    reviewNum = 1
                ),
                ReviewProviderStarRating(
                    rating = ReviewReply.ONE,
                    reviewNum = 20
                )
            )
        ),
        toImmutable(
            listOf(
                ReviewProviderStarRating(
                    rating = ReviewReply.FIVE,
                    reviewNum = 3000
                ),
                ReviewProviderStarRating(
                    rating = ReviewReply.FOUR,
                    reviewNum = 20
                ),
                ReviewProviderStarRating(
                    rating = ReviewReply.THREE,
                    reviewNum = 1
                ),
                ReviewProviderStarRating(
                    rating = ReviewReply.TWO,
                    reviewNum = 5
                ),
                ReviewProviderStarRating(
                    rating = ReviewReply.ONE,
                    reviewNum = 0
                )
            )
        )
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        horizontalAlignment = Alignment.Start
    ) {
        // Index-driven loop: an index past the end of the review-number or breakdown list would
        // throw, so adding a score needs a matching entry in all three lists.
        providerReviewOverallScore.indices.forEach { scoreIndex ->
            ProviderReviewOverallScore(
                score = providerReviewOverallScore[scoreIndex],
                reviewNum = providerReviewOverallScoreReviewNum[scoreIndex],
                reviewList = providerReviewOverallScoreReviewList[scoreIndex]
            )
        }
    }
}
