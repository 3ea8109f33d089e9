/*
 * Adds the provider review screen's rows to a LazyListScope: the constructor captures the screen's
 * data, shared MutableState holders and callbacks, and invoke emits rows in a fixed order. Four
 * header rows (bonus level, score, category, summary) come first on every call. What follows
 * depends on reviewContentState: a loading placeholder, a single no-review row, or filter chips,
 * the review section, a count label and then either an empty-result row or one row per review. The
 * same MutableState objects go to several rows, so a write through one row's holder is read by
 * every row given that holder.
 */
package app.review.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i0_2
import app.review2.ReviewContentEmpty
import app.review2.ReviewContentState
import app.review2.LoadedState
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import app.profile.models.BranoNex
import app.flows.AreaMap
import app.flows.ChipFilterState
import review.responses.ProviderReviewSummary
import review.responses.ReviewMediaGallery
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Density

/**
 * Being a (LazyListScope) -> Unit, an instance can be passed where lazy-list content is expected,
 * since a function type with a receiver and the same type taking that receiver as a parameter are
 * interchangeable as values.
 */
class ReviewLazyListBuilder
    (
    private val reviewContentState: ReviewContentState,
    private val selectedFilters: ChipFilterState,
    private val reviewPageData: ReviewMediaGallery?,
    private val providerData: BranoNex?,
    private val onBonusClick: () -> Unit,
    private val reviewSummary: ProviderReviewSummary?,
    private val loadingHeight: Float,
    private val density: Density,
    private val composableBottomPxState: i0_2,
    private val topicFilters: ChipFilterState,
    private val selectedSortOrder: SortOrderBasis,
    private val columnCount: Int,
    private val onFilterChipClick: (String) -> Unit,
    private val onKeywordsSubmit: (String) -> Unit,
    private val toFilterList: () -> Unit,
    private val onSortChipClick: () -> Unit,
    private val showBonusBanner: Boolean,
    private val toReviewGallery: (String) -> Unit,
    private val providerId: Long,
    private val providerName: String,
    private val reviewsLikeInfo: AreaMap,
    private val showFullScreenBottomSheetState: MutableState<Boolean>,
    private val currentReviewState: MutableState<String>,
    private val isInFullScreenGalleryState: MutableState<Boolean>,
    private val onLikeClick: (String, Boolean) -> Unit,
    private val toMyReviewPage: (Int) -> Unit,
    private val reviewCount: Int,
    private val clearSelectedFilters: () -> Unit,
    private val isMyReview: Boolean,
    private val onPlanInfoClick: (String, String) -> Unit,
    private val onRoomInfoClick: (String, String) -> Unit,
    private val showReportBottomSheetState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            BonusLevelItem2(providerData, onBonusClick)
        }
        scope.item {
            ProviderReviewScoreItem(reviewSummary)
        }
        scope.item {
            ProviderReviewCategoryItem(reviewSummary)
        }
        scope.item {
            ProviderReviewSummaryItem(reviewSummary)
        }

        // ReviewContentEmpty adds only the loading placeholder after the headers; a LoadedState
        // adds everything else.
        when (reviewContentState) {
            ReviewContentEmpty -> {
                // show loading placeholder
                scope.item {
                    // The placeholder gets the same composableBottomPxState object as the count
                    // label further down, so both rows work with one holder.
                    LoadingItem(
                        height = loadingHeight,
                        density = density,
                        composableBottomPxState = composableBottomPxState
                    )
                }
            }

            is LoadedState -> {
                // reviewContentState is a private val, so Kotlin smart-casts it to LoadedState
                // here and data is read without an explicit cast.
                val reviews = reviewContentState.data

                // Chips are left out only when both are empty: 0 reviews with 0 selected filters
                // gives just NoReviewItem, while 0 reviews with 2 selected filters keeps the chips
                // and reaches ReviewEmptyContent below, which is given clearSelectedFilters.
                if (reviews.isEmpty() && selectedFilters.isEmpty()) {
                    scope.item {
                        NoReviewItem()
                    }
                } else {
                    scope.item {
                        FilterChipsItem(
                            topicFilters = topicFilters,
                            selectedFilters = selectedFilters,
                            selectedSortOrder = selectedSortOrder,
                            columnCount = columnCount,
                            onChipClick = onFilterChipClick,
                            onKeywordsSubmit = onKeywordsSubmit,
                            toFilterList = toFilterList,
                            onSortChipClick = onSortChipClick
                        )
                    }

                    // The review section reads reviewPageData, not reviewContentState; when
                    // reviewPageData is null it gets two empty lists and a total of 0.
                    val photoFeedList = reviewPageData?.mediaList ?: emptyList()
                    val reviewList = reviewPageData?.reviewList ?: emptyList()
                    val totalReviewCount = reviewPageData?.total ?: 0

                    /* 리뷰 리스트 */
                    scope.item {
                        DividerIfNotEmpty(reviewContentState)
                    }
                    scope.item {
                        ReviewSectionItem(
                            reviewListItems = reviewList,
                            photoFeedList = photoFeedList,
                            reviewContentState = reviewContentState,
                            showBonusBanner = showBonusBanner,
                            totalReviewCount = totalReviewCount,
                            toReviewGallery = toReviewGallery,
                            providerId = providerId,
                            reviewsLikeInfo = reviewsLikeInfo,
                            providerName = providerName,
                            currentReviewState = currentReviewState,
                            isInFullScreenGalleryState = isInFullScreenGalleryState,
                            showFullScreenBottomSheetState = showFullScreenBottomSheetState,
                            onLikeClick = onLikeClick,
                            toMyReviewPage = toMyReviewPage,
                        )
                    }

                    /* 리뷰 개수 */
                    scope.item {
                        // reviewCount comes from the constructor, not from reviews.size or
                        // totalReviewCount, so the label shows whatever count the caller passed.
                        ReviewCountLabelItem(reviewCount, composableBottomPxState)
                    }
                    // An empty list at this point means at least one filter is selected, because
                    // the case with no reviews and no filters was handled above.
                    if (reviews.isEmpty()) {
                        /* 검색 결과 없음 */
                        scope.item {
                            ReviewEmptyContent(clearSelectedFilters)
                        }
                    } else {
                        /* 리뷰 리스트 */
                        scope.items(
                            count = reviews.size,
                            key = { idx ->
                                reviews[idx]
                            }) { idx ->
                            val reviewItem = reviews[idx]
                            // Each row is keyed by the review object itself (see key above), so
                            // the lazy list matches rows by that value rather than by index when
                            // the list changes. Every row receives the same shared MutableState
                            // holders and the same selectedFilters.
                            ProviderReviewItemContent(
                                itemData = reviewItem,
                                reviewsLikeInfo = reviewsLikeInfo,
                                selectedFilters = selectedFilters,
                                isMyReview = isMyReview,
                                onPlanInfoClick = onPlanInfoClick,
                                onRoomInfoClick = onRoomInfoClick,
                                reviewContentState = reviewContentState,
                                toMyReviewPage = toMyReviewPage,
                                showReportBottomSheetState = showReportBottomSheetState,
                                onLikeClick = onLikeClick,
                                showFullScreenBottomSheetState = showFullScreenBottomSheetState,
                                currentReviewState = currentReviewState
                            )
                        }

                    }
                }
            }
        }
    }

}
