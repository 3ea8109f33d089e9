/*
 * Renders one review inside a provider overview as a column: a section with the review comment
 * that carries the click callback, then a row with the reviewer's info. A preview shows it with
 * sample data.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.provider.review.ProviderReviewItem
import app.provider.review.ProviderReviewReviewer
import app.provider.review.ProviderReviewScore
import app.provider.review.type.ProviderReviewProperty
import app.provider.review.type.ProviderReviewPurpose
import app.compose.lambda.ProviderReviewSectionView
import java.time.YearMonth
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ProviderReviewItemViewInOverview(
    review: ProviderReviewItem,
    onSeeReviewDetailButtonClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the outer Column takes the caller's modifier, with small3 bottom padding added to
    // separate stacked reviews.
    Column(
        modifier = modifier.padding(bottom = TravelTheme.spacing.small3),
    ) {
        // The id is converted with toString because the section takes it as a String, matching the
        // callback passed along with it.
        ProviderReviewSectionView(
            content = review.comment,
            id = review.id.toString(),
            onSeeReviewDetailButtonClicked = onSeeReviewDetailButtonClicked,
            modifier = Modifier.fillMaxWidth()
        )
        // The reviewer row gets its own full-width modifier and small3 top padding to set it apart
        // from the comment above.
        OldProviderReviewerInfoRow(
            review = review,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.small3)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewProviderDetailReviewItemView() {
    // The empty lambda is wrapped in remember, so the preview keeps the same callback instance
    // across recompositions.
    ProviderReviewItemViewInOverview(
        onSeeReviewDetailButtonClicked = remember {{}},
        review = ProviderReviewItem(
            ProviderReviewProperty.SOLO_TRAVEL,
            ProviderReviewPurpose.BUSINESS,
            YearMonth.of(2024, 11),
            null,
            ProviderReviewReviewer(),
            ProviderReviewScore(5, 4, 2, 1),
        )
    )
}
