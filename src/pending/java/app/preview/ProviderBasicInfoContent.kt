/*
 * Bundles every input of the ProviderBasicInfo composable into one object, so the whole content
 * can be passed around and drawn later with a single no-argument call. Construction captures the
 * values, and invoke, which must run from a composable context, forwards them to ProviderBasicInfo
 * each time it runs. Nothing is computed, checked or changed here. All behaviour comes from the
 * callee and from the callbacks and state holders supplied at construction.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.search.data.Guests
import app.profile.models.BranoNex
import app.filter.ChipFilterState
import app.rpc.args.SearchNavigation
import app.provider.AnnouncementState
import app.provider.GuestReviewsState
import app.provider.PlanListState
import app.provider.ResultState
import app.provider.RoomListState
import app.provider.ScreenListener
import app.provider.ThemeTabState
import app.provider.TravelGuideArticleState
import app.provider.YadoNewsListState
import provider.data.BasicInfo
import provider.data.HometownTaxBanner
import app.promotion.ui.PointBreakdownState

/**
 * Every parameter is a read-only val, so an instance always forwards the same values, and showing
 * new data means building a new instance. The LazyListState and PagerState holders are passed as
 * references, so scroll and page positions live in those objects and are shared with any other
 * code holding them. The nullable inputs (providerDescription, headerState, reviewState and both
 * dates) are passed through unchecked. Only modifier is public, which lets callers read the
 * modifier the content was built with.
 */
internal class ProviderBasicInfoContent(
    private val hotelId: Long,
    private val providerName: String,
    private val providerDescription: String?,
    private val basicInfo: BasicInfo,
    private val basicInfoScrollState: LazyListState,
    private val dates: Pair<LocalDate?, LocalDate?>,
    private val guests: Guests,
    private val duration: Duration,
    private val currentRoomPlanTab: RoomPlanTab,
    private val roomListState: RoomListState,
    private val planListState: PlanListState,
    private val pointBreakdownState: PointBreakdownState,
    private val yadoCouponState: ResultState,
    private val headerState: BranoNex?,
    private val reviewState: HometownTaxBanner?,
    private val isLoggedIn: Boolean,
    private val onBookmarkClicked: (Boolean, String, Map<String, String>?) -> Unit,
    private val navigateTo: (SelectableNavigationRoute) -> Unit,
    private val navigator: SearchNavigation,
    private val onTabClicked: (RoomPlanTab) -> Unit,
    private val announcementState: AnnouncementState,
    private val onAcquireClick: (String) -> Unit,
    private val onLoginClick: (String) -> Unit,
    private val getDateLabel: (date: LocalDate) -> AnnotatedString?,
    private val guestReviews: GuestReviewsState,
    private val onSeeAllReviewsButtonClicked: () -> Unit,
    private val onSeeReviewDetailButtonClicked: (Int) -> Unit,
    private val onBonusClick: () -> Unit,
    private val onHometownTaxBannerClick: () -> Unit,
    private val yadoNews: YadoNewsListState,
    private val selectedIndex: Int,
    private val overViewSection: ProviderDetailOverViewSubTabBar,
    private val selectedThemeTab: ThemeTabState,
    private val selectedAccommodationExpTab: ScreenListener,
    private val onYadoNewsClicked: (Link?) -> Unit,
    private val onSeeMoreYadoNewsClicked: () -> Unit,
    private val onLoadMoreYadoNews: () -> Unit,
    private val selectedTag: ChipFilterState,
    private val selectedSortOrder: SortOrderBasis,
    private val onFilterChipClick: (category: FilterCategory) -> Unit,
    private val onActionChipClick: (actionChip: FilterField) -> Unit,
    private val onFiltersClick: () -> Unit,
    private val onOrderingClick: () -> Unit,
    private val onTopRoomDisplayed: (Boolean) -> Unit,
    private val onTopPlanDisplayed: (Boolean) -> Unit,
    private val onPointInfoClick: (String) -> Unit,
    private val onCopyText: (text: String) -> Unit,
    private val onSeeAllButtonClick: () -> Unit,
    private val pagerState: PagerState,
    private val basicInfoReviewScrollState: LazyListState,
    private val travelGuideArticleState: TravelGuideArticleState,
    private val onTravelArticleClick: (Link?, TrackingParameters?) -> Unit,
    val modifier: Modifier

) {
    // Recomposes ProviderBasicInfo with the captured arguments.
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match ProviderBasicInfo's parameter list
        // exactly. Several parameters share a type and would still compile if swapped.
        // onTopRoomDisplayed and onTopPlanDisplayed are both (Boolean) -> Unit, and
        // onAcquireClick, onLoginClick and onPointInfoClick are all (String) -> Unit.
        // basicInfoScrollState and basicInfoReviewScrollState are both LazyListState. A reorder
        // here would silently wire the wrong callback or scroll state.
        ProviderBasicInfo(
            hotelId, providerName, providerDescription, basicInfo, basicInfoScrollState, dates, guests,
            duration, currentRoomPlanTab, roomListState, planListState, pointBreakdownState, yadoCouponState,
            headerState, reviewState, isLoggedIn, onBookmarkClicked, navigateTo, navigator, onTabClicked,
            announcementState, onAcquireClick, onLoginClick, getDateLabel, guestReviews,
            onSeeAllReviewsButtonClicked, onSeeReviewDetailButtonClicked, onBonusClick, onHometownTaxBannerClick,
            yadoNews, selectedIndex, overViewSection, selectedThemeTab, selectedAccommodationExpTab,
            onYadoNewsClicked, onSeeMoreYadoNewsClicked, onLoadMoreYadoNews, selectedTag, selectedSortOrder,
            onFilterChipClick, onActionChipClick, onFiltersClick, onOrderingClick, onTopRoomDisplayed,
            onTopPlanDisplayed, onPointInfoClick, onCopyText, onSeeAllButtonClick, pagerState,
            basicInfoReviewScrollState, travelGuideArticleState, onTravelArticleClick, modifier
        )
    }
}
