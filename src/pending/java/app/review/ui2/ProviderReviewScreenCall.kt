/*
 * Holds every argument of one ProviderReviewScreen call, plus the Compose flag words, so the same
 * call can be run again later with only a Composer supplied. The object is itself a (Composer,
 * Int) -> Unit, so it can be handed wherever Compose takes such a function. Each invoke passes the
 * stored screen arguments in their fixed order, then the composer, then the flag words and default
 * masks.
 */
package app.review.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.review2.ReportReviewState
import app.review2.ReviewContentState
import app.flows.AreaMap
import app.flows.ChipFilterState
import app.animation.PriceSourceData
import app.profile.models.BranoNex
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import review.responses.ProviderReviewSummary
import review.responses.ReviewMediaGallery
import F.S_2
import X.L6_2
import m0.s_2

/**
 * The properties after screenConfig are not screen data: changed through changed3 are the four
 * changed-flag words, and defaults and defaults1 are the two default masks that
 * ProviderReviewScreen takes after its composer. Their count and order must match that function's
 * parameter list, or the call below does not compile.
 */
class ProviderReviewScreenCall(
    val providerData: BranoNex?,
    val providerName: String,
    val providerId: Long,
    val reviewID: String,
    val updateReviewID: (String) -> Unit,
    val reviewIdToNavigate: String,
    val setReviewIdToNavigate: (String) -> Unit,
    val pageIndex: Int,
    val reviewSummary: ProviderReviewSummary?,
    val reviewContentState: ReviewContentState,
    val topicFilters: ChipFilterState,
    val selectedFilters: ChipFilterState,
    val reviewPageData: ReviewMediaGallery?,
    val selectedSortOrder: SortOrderBasis,
    val reportReviewState: ReportReviewState,
    val reviewsLikeInfo: AreaMap,
    val showBonusBanner: Boolean,
    val isMyReview: Boolean,
    val reviewLikeAction: PriceSourceData,
    val columnCount: Int,
    val onBonusClick: () -> Unit,
    val onSortChipClick: () -> Unit,
    val onKeywordsSubmit: (keyword: String) -> Unit,
    val onFilterChipClick: (chipText: String) -> Unit,
    val clearSelectedFilters: () -> Unit,
    val onLoadMore: () -> Unit,
    val toFilterList: () -> Unit,
    val toMyReviewPage: (Int) -> Unit,
    val onPlanInfoClick: (planId: String, planName: String) -> Unit,
    val onRoomInfoClick: (roomId: String, roomName: String) -> Unit,
    val onLikeClick: (roomId: String, isLiked: Boolean) -> Unit,
    val updateReviewLikeAction: (PriceSourceData) -> Unit,
    val onReportClick: (String) -> Unit,
    val updateReportReviewState: (ReportReviewState) -> Unit,
    val toReviewGallery: (reviewId: String) -> Unit,
    val snackBarHostState: L6_2,
    val snackBarVisible: Boolean,
    val screenState: s_2,
    val screenConfig: S_2,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val changed3: Int,
    val defaults: Int,
    val defaults1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only the first flag word is altered before use: or 1 sets its lowest bit, so a stored 6
        // (binary 110) goes in as 7 (binary 111), while a stored 7 stays 7. All four words then go
        // through updateChangedFlags, and the two default masks pass through as stored.
        ProviderReviewScreen(
            providerData,
            providerName,
            providerId,
            reviewID,
            updateReviewID,
            reviewIdToNavigate,
            setReviewIdToNavigate,
            pageIndex,
            reviewSummary,
            reviewContentState,
            topicFilters,
            selectedFilters,
            reviewPageData,
            selectedSortOrder,
            reportReviewState,
            reviewsLikeInfo,
            showBonusBanner,
            isMyReview,
            reviewLikeAction,
            columnCount,
            onBonusClick,
            onSortChipClick,
            onKeywordsSubmit,
            onFilterChipClick,
            clearSelectedFilters,
            onLoadMore,
            toFilterList,
            toMyReviewPage,
            onPlanInfoClick,
            onRoomInfoClick,
            onLikeClick,
            updateReviewLikeAction,
            onReportClick,
            updateReportReviewState,
            toReviewGallery,
            snackBarHostState,
            snackBarVisible,
            screenState,
            screenConfig,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            updateChangedFlags(changed2),
            updateChangedFlags(changed3),
            defaults,
            defaults1
        )
    }
}
