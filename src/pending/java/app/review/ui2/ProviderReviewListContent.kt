/*
 * Builds the review tab's lazy list in a fixed order: an optional bonus level row, the overall
 * rating, then, once reviews have loaded, the filter chips and review count, an empty-state item
 * when there are no reviews, and one item per review. While reviews are loading only a loading
 * placeholder follows the rating. Which empty state appears depends on whether chip filters are
 * set.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.navigation.compose.NavRoute
import app.profile.models.BranoNex
import app.provider.review.ProviderReviewOverall
import app.review.models.FilterChipItem
import app.provider.GuestReviewsLoaded
import app.provider.GuestReviewsLoading
import app.provider.GuestReviewsState
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import qe.c_2
import qe.e_2

class ProviderReviewListContent(
    private val providerInfo: BranoNex?,
    private val guestReviews: GuestReviewsState,
    private val chipFilters: c_2,
    private val onClick: () -> Unit,
    private val reviewSummary: ProviderReviewOverall?,
    private val selectedSortOrder: SortOrderBasis,
    private val onFilterChipClick: (FilterChipItem) -> Unit,
    private val navigateTo: (NavRoute) -> Unit,
    private val activatedMonths: e_2,
    private val onSortChipClick: () -> Unit,
    private val reviewCount: Int,
    private val clearSelectedFilters: () -> Unit,
    private val providerName: String,
    private val reviewDateMillis: Long,
    private val reviewID: String,
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Added only when provider info is present; the row receives the non-null value.
        providerInfo?.let {
            scope.item(
                content = BonusLevelItem(
                    bonusLevel = providerInfo,
                    onClick = onClick,
                ),
            )
        }

        // Always added, even if reviewSummary is null.
        scope.item {
            OverallRatingItem(reviewSummary)
        }

        val ge = guestReviews
        when (ge) {
            GuestReviewsLoading -> {
                scope.item(content = AvailabilityContinuation.loadingItem)
            }
            is GuestReviewsLoaded -> {
                // Add filter/sort and review count if needed
                val reviewsList = ge.reviews
                // Chips and count are hidden only when no filters are set and no reviews exist;
                // for example, one active filter with zero results still shows chips and count.
                val filtersNotEmpty = !chipFilters.isEmpty() || reviewsList.isNotEmpty()
                if (filtersNotEmpty) {
                    scope.item {
                        FilterChipsItem2(
                            chipFilters = chipFilters,
                            sortOrder = selectedSortOrder,
                            onChipClicked = onFilterChipClick,
                            navigateTo = navigateTo,
                            activatedMonths = activatedMonths,
                            onSortChipClick = onSortChipClick,
                        )
                    }
                    scope.item {
                        // Shows the reviewCount argument, not the size of the loaded list.
                        ReviewCountItem(reviewCount)
                    }
                }
                if (ge.reviews.isEmpty()) {
                    // With no filters the plain empty item is shown; with filters an item offering
                    // to clear them is shown.
                    if (chipFilters.isEmpty()) {
                        scope.item(content = AvailabilityContinuation.emptyReviewsItem)
                    } else {
                        scope.item {
                            ProviderDetailReviewEmptyItem(
                                onClearFilter = clearSelectedFilters,
                            )
                        }
                    }
                }
                val reviews = ge.reviews
                // Adds one item per loaded review, none when the list is empty; no keys are given,
                // so items are identified by position.
                scope.items(
                    count = reviews.size,
                    contentType = { index ->
                        ReviewListKeys.reviewContentType(reviews[index])
                    },
                ) {
                    // Each item receives the whole list and its index plus the loaded state.
                    ProviderDetailReviewListItem(
                        reviews = reviews,
                        index = it,
                        navigateTo = navigateTo,
                        reviewID = reviewID,
                        guestReviews = ge,
                        providerName = providerName,
                        reviewDateMillis = reviewDateMillis,
                    )
                }
            }
        }
    }
}
