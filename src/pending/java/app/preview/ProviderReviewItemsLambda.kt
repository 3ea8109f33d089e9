/*
 * Renders one review card at a lazy list position: invoke looks up the review by index, shows it
 * full width with small end padding, passes the detail callback through, and tags the view with
 * the review id for UI tests.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.provider.ProviderReviewItemViewInOverview
import app.provider.review.ProviderReviewItem
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Item content of the review row: renders the review at the given index.
internal class ProviderReviewItemsLambda(
    private val reviews: List<ProviderReviewItem>,
    private val onReviewDetailClicked: (String) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie in 0 until reviews.size, or the list lookup throws.
        val review = reviews[index]
        ProviderReviewItemViewInOverview(
            item = review,
            onReviewDetailClicked = onReviewDetailClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = TravelTheme.spacing.small3)
                .testTag("providerDetailProviderReviewSectionItemView_${review.id}")
        )
    }
}
