/*
 * Renders a titled section of unposted reviews. It shows one padded card when the list has exactly
 * one review, and otherwise a horizontally scrolling row of cards. Each card is a
 * ReviewProviderCard with a WithLinkDeadline type. Its link callback passes the review's printId
 * to onReviewDisabled. Its score callback passes the printId, the provider id as a string and the
 * chosen score to onRatingClicked. A preview wraps the section in TravelTheme with an empty list.
 */
package app.review.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import review.responses.UserReview
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Unposted review section
 */

@Composable
fun UnpostedReviewListSection(
    reviewList: ImmutableList<UserReview>,
    onReviewDisabled: (String) -> Unit,
    onRatingClicked: (String, String, Int) -> Unit,
    modifier: Modifier =
        Modifier
) {
    // Spacing tokens read once here drive the column padding, the title inset and the single-card
    // padding.
    val spacing = TravelTheme.spacing
    // Only vertical padding is set on the column; horizontal insets are applied per child (title
    // start padding, single-card padding, row content padding) so the row can scroll to the screen
    // edges.
    Column(
        modifier
            .padding(
                horizontal = 0.dp,
                vertical = spacing.medium2
            ),
        verticalArrangement = Arrangement.spacedBy(spacing.medium1)
    ) {
        // The title's start inset of medium2 matches the horizontal padding given to the single
        // card and to the row's contentPadding, which keeps the heading aligned with the first
        // card.
        TravelText(
            stringResource(R.string.review_call_to_action_subtitle),
            modifier = Modifier.padding(start = spacing.medium2),
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        )

        // Exactly one review gets a static card; zero or two or more reviews take the LazyRow
        // branch, so an empty list shows the title above a row with no items.
        if (reviewList.size == 1) {
            // first() cannot throw here because the size check guarantees one element.
            val review = reviewList.first()
            // if there is only one review
            ReviewProviderCard(
                type = WithLinkDeadline(
                    spacing.medium1,
                    spacing.small3,
                    onLinkClick = { onReviewDisabled.invoke(review.printId) },
                    width = 162.dp,
                    endDate = review.deadline
                ),
                providerName = review.provider.name,
                providerImage = review.provider.thumbnailUrl,
                checkInDate = review.reservation.checkInDate,
                checkOutDate = review.reservation.checkOutDate,

                modifier = Modifier.padding(horizontal = spacing.medium2),
                onScoreChange = { onRatingClicked.invoke(review.printId, review.provider.id.toString(), it) },
            )
        } else {
            // Using contentPadding instead of modifier padding lets cards scroll under the side
            // insets while the first and last cards still rest medium2 from the edges; cards sit
            // small3 apart.
            LazyRow(
                Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = spacing.medium2),
                horizontalArrangement = Arrangement.spacedBy(spacing.small3),
            ) {
                // Each item builds its own link and score lambdas capturing that review, so a
                // score of 4 on a card reports (its printId, its provider id as text, 4) to
                // onRatingClicked.
                items(reviewList) { review ->
                    // a list of reviews which require immediate posts
                    ReviewProviderCard(
                        type = WithLinkDeadline(
                            TravelTheme.spacing.medium1,
                            TravelTheme.spacing.small3,
                            onLinkClick = { onReviewDisabled.invoke(review.printId) },
                            width = 162.dp,
                            endDate = review.deadline
                        ),
                        providerName = review.provider.name,
                        providerImage = review.provider.thumbnailUrl,
                        checkInDate = review.reservation.checkInDate,
                        checkOutDate = review.reservation.checkOutDate,
                        onScoreChange = { onRatingClicked.invoke(review.printId, review.provider.id.toString(), it) },
                    )
                }
            }
        }
    }
}

/**
 * The preview passes an empty list, so it exercises the LazyRow branch and shows only the title
 * and an empty row.
 */
@Preview
@Composable
fun PreviewUnpostedReviewListSection() {
    TravelTheme {
        UnpostedReviewListSection(
            reviewList = persistentListOf(),
            onReviewDisabled = {},
            onRatingClicked = { _, _, _ -> },
            modifier = Modifier,
        )
    }
}
