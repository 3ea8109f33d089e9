/*
 * Builds a provider's review section: a bold title and an overall score summary taken from the
 * optional overall data, then either an empty view or a horizontally scrolling row of review
 * cards, and finally a button to see all reviews. User actions leave only through the two
 * callbacks, and the caller supplies the row's scroll state, so the scroll position is kept
 * outside this composable.
 */
package app.preview

import accommodation.status.model.DateLimits
import accommodation.status.model.DateRange
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambda.ProviderDetailReviewEmptyView
import app.provider.review.ProviderReviewItem
import app.provider.review.ProviderReviewOverall
import app.provider.review.ProviderReviewScore
import app.provider.review.ProviderReviewer
import app.review.ui2.ProviderDetailReviewOverallScoreView
import jp.co.valvilio.travel.andro.common.extension.orZero
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import qe.ChipFilterState
import java.time.YearMonth

/**
 * Preview with no overall data, so the score view gets a null score, null star counts and a null
 * maximum, and review data built by c0 from a one-review list.
 */
@Composable
private fun Preview() {
    ProviderReviewSection(
        overall = null,
        guestReviewData = com.google.android.gms.internal.measurement.g2_2.c0(
            listOf(
                ProviderReviewItem(
                    dateLimits = DateLimits.SOLO_TRAVEL,
                    dateRange = DateRange.BUSINESS,
                    date = YearMonth.of(2024, 11),
                    null,
                    reviewer = ProviderReviewer(),
                    score = ProviderReviewScore(
                        staff = 5,
                        facilities = 4,
                        meal = 2,
                        bath = 1
                    )
                )
            )
        ),
        basicInfoReviewScrollState = rememberLazyListState(),
        onSeeAllCommentButtonClicked = {},
        onSeeReviewDetailButtonClicked = {}
    )
}

@Composable
internal fun ProviderReviewSection(
    overall: ProviderReviewOverall?,
    guestReviewData: ChipFilterState,
    onSeeAllCommentButtonClicked: () -> Unit,
    onSeeReviewDetailButtonClicked: (String) -> Unit,
    basicInfoReviewScrollState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth, so any size or padding it adds applies
    // on top of the full-width default.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = TravelTheme.spacing.medium3
                )
        ) {
            // Only the header is padded on both sides; the review row below pads just its start so
            // cards can scroll to the right edge.
            Column(
                modifier = Modifier.padding(
                    start = TravelTheme.spacing.medium2,
                    end = TravelTheme.spacing.medium2,
                    bottom = TravelTheme.spacing.medium2
                )
            ) {
                TravelText(
                    text = stringResource(2131887590),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(height = TravelTheme.spacing.medium2))
                // Every score argument is read through safe calls, so a null overall gives null
                // values here rather than a failure.
                ProviderDetailReviewOverallScoreView(
                    overallScore = overall?.score,
                    reviewerAmount = overall?.total.orZero(),
                    maxStars = overall?.starRateAmount?.let {
                        // maxStars is the largest of the five per-star counts, so counts of 3, 10,
                        // 7, 2 and 1 give 10; it is null when overall or starRateAmount is null.
                        maxOf(
                            it.one,
                            it.two,
                            it.three,
                            it.four,
                            it.five
                        )
                    },
                    oneStarAmount = overall?.starRateAmount?.one,
                    twoStarAmount = overall?.starRateAmount?.two,
                    threeStarAmount = overall?.starRateAmount?.three,
                    fourStarAmount = overall?.starRateAmount?.four,
                    fiveStarAmount = overall?.starRateAmount?.five,
                )
            }
            // When guestReviewData reports itself empty, the placeholder is shown instead, so the
            // row is only composed when there are cards to show.
            if (guestReviewData.isEmpty()) {
                ProviderDetailReviewEmptyView()
            } else {
                // The row uses the hoisted basicInfoReviewScrollState, so the caller owns the
                // scroll position and can keep or reset it.
                LazyRow(
                    state = basicInfoReviewScrollState,
                    modifier = Modifier.padding(start = TravelTheme.spacing.medium2),
                ) {
                    // One item per entry, indices 0 until size; each item builds a
                    // ProviderReviewItemsLambda over the same data and invokes it with the item
                    // scope and index, which keeps the lookup in range.
                    items(guestReviewData.size) { index ->
                        ProviderReviewItemsLambda(guestReviewData, onSeeReviewDetailButtonClicked)(this, index)
                    }
                }
            }
            // The button is shown even when there are no reviews, and its test tag lets UI tests
            // find it.
            TravelGhostButton(
                onClick = onSeeAllCommentButtonClicked,
                text = stringResource(2131887529),
                icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                modifier = Modifier
                    .padding(
                        start = TravelTheme.spacing.medium2,
                        top = TravelTheme.spacing.medium3
                    )
                    .testTag("providerDetailOverviewSeeAllReviewsButton"),
            )
        }
    }
}
