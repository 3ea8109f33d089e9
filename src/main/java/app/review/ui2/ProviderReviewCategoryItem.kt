/*
 * Lazy-list item rendering a summary's per-category ratings full width with horizontal padding,
 * then a spacer; with a null summary it emits nothing.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import review.responses.ProviderReviewSummary
import app.review2.ProviderReviewOverallCategoryRating
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ProviderReviewCategoryItem(
    private val categoryRatings: ProviderReviewSummary?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        categoryRatings?.let {
            // The category list is converted to an immutable list each time this item recomposes.
            ProviderReviewOverallCategoryRating(
                categoryRatingList = it.categoryRatings.toImmutableList(),
                enabled = it.reviewCount == 0L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TravelTheme.spacing.medium2),
            )
            // The spacer sits inside the let, so no gap appears when the summary is null.
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        }
    }
}
