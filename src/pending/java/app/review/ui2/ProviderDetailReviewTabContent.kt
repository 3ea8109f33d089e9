/*
 * Holds every argument the provider detail review tab needs and, when invoked as a composable,
 * passes them to ProviderDetailReviewTab. Storing them in a class lets the tab be handed around as
 * a single composable lambda value. Two arguments are renamed on the way: reviewDateMillis becomes
 * reviewDate and providerDetails becomes providerInfo. No state is read or changed here.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.compose.NavRoute
import app.profile.models.BranoNex
import app.provider.review.ProviderReviewOverall
import app.review.models.FilterChipItem
import app.sheet.SnackbarHostState
import app.provider.GuestReviewsState
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import qe.c_2
import qe.e_2

/**
 * Argument order here differs from the call below, so positional construction must follow this
 * list, not the callee's.
 */
class ProviderDetailReviewTabContent(
    private val providerName: String,
    private val reviewDateMillis: Long,
    private val reviewSummary: ProviderReviewOverall?,
    private val guestReviews: GuestReviewsState,
    private val tabIndex: Int,
    private val chipFilters: c_2,
    private val selectedSortOrder: SortOrderBasis,
    private val onSortChipClick: () -> Unit,
    private val onFilterChipClick: (FilterChipItem) -> Unit,
    private val clearSelectedFilters: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val navigateTo: (NavRoute) -> Unit,
    private val providerDetails: BranoNex?,
    private val onClick: () -> Unit,
    private val reviewID: String,
    private val activatedMonths: e_2,
    private val snackbarHostState: SnackbarHostState,
    private val modifier: Modifier,
    private val lazyListState: LazyListState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The same lazyListState and snackbarHostState objects are forwarded, so the caller keeps
        // control of scroll position and snackbars.
        ProviderDetailReviewTab(
            providerName = providerName,
            reviewDate = reviewDateMillis,
            reviewSummary = reviewSummary,
            guestReviews = guestReviews,
            tabIndex = tabIndex,
            chipFilters = chipFilters,
            selectedSortOrder = selectedSortOrder,
            onSortChipClick = onSortChipClick,
            onFilterChipClick = onFilterChipClick,
            clearSelectedFilters = clearSelectedFilters,
            onLoadMore = onLoadMore,
            navigateTo = navigateTo,
            providerInfo = providerDetails,
            onClick = onClick,
            reviewID = reviewID,
            activatedMonths = activatedMonths,
            snackbarHostState = snackbarHostState,
            modifier = modifier,
            lazyListState = lazyListState,
        )
    }
}
