/*
 * Builds the provider detail screen's scrolling list as a fixed sequence of LazyColumn items from
 * data and callbacks supplied to the constructor. The class is itself a function of LazyListScope,
 * so an instance can be passed to a LazyColumn as its content block. Each invocation registers the
 * sections in the same top-to-bottom order. Most sections are added every time and get their data
 * to decide what to draw. The review, parking, sustainability, FAQ and footer items depend on
 * guestReviews and basicInfo. Three items carry fixed string keys, and the rest are identified by
 * position.
 */
package app.preview

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.profile.models.BranoNex
import provider.data.BasicInfo
import provider.data.HometownTaxBanner
import app.rpc.args.SearchNavigation
import app.promotion.ui.PointBreakdownState
import app.provider.AnnouncementState
import app.provider.CouponResult
import app.provider.DetailMarker
import app.provider.ReviewResult
import app.provider.RoomError
import app.provider.ScreenEvents
import app.provider.ScreenListener
import app.provider.SearchResultMarker
import app.provider.UiMarker
import app.provider.YadoNewsListState
import app.provider.YadoNewsResult
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration
import java.time.LocalDate

/**
 * Keeps no mutable state of its own, since every field is captured once at construction, so new
 * data or callbacks need a new instance. The MutableState and MutableIntState fields belong to
 * whoever created them and are handed to the sections unchanged, so writes made there are seen by
 * that owner.
 */
internal class DetailLazyColumnContent(
    private val basicInfo: BasicInfo,
    private val guestReviews: ScreenListener,
    private val branoNex: BranoNex?,
    private val onBonusClick: () -> Unit,
    private val pagerState: PagerState,
    private val announcementState: AnnouncementState,
    private val isBasicInfoEnabled: Boolean,
    private val navigateTo: (String) -> Unit,
    private val title: String?,
    private val hometownTaxBanner: HometownTaxBanner?,
    private val onHometownTaxBannerClick: () -> Unit,
    private val commonPaddingValues: PaddingValues,
    private val onCopyText: (String) -> Unit,
    private val modifier: Modifier,
    private val onSeeAllReviewsButtonClicked: () -> Unit,
    private val onSeeReviewDetailButtonClicked: (String) -> Unit,
    private val basicInfoReviewScrollState: LazyListState,
    private val guests: Guests,
    private val dates: Pair<LocalDate, LocalDate?>,
    private val onTabClicked: (RoomPlanTab) -> Unit,
    private val currentRoomPlanTab: RoomPlanTab,
    private val roomListState: DetailMarker,
    private val onSeeAllButtonClick: () -> Unit,
    private val planListState: SearchResultMarker,
    private val navigator: SearchNavigation,
    private val pointBreakdownState: PointBreakdownState,
    private val duration: Duration,
    private val isRoomListCollapsed: Boolean,
    private val onPointInfoClick: (Int) -> Unit,
    private val onRoomDisplayed: (Int) -> Unit,
    private val hoistedRibbonTopSpacing: MutableState<Float>,
    private val onBookmarkClicked: (Long, Boolean, Int) -> Unit,
    private val onPlanDisplayed: (Int) -> Unit,
    private val context: Context,
    private val yadoCouponState: ScreenEvents,
    private val yadoCouponListState: LazyListState?,
    private val onAcquireClick: (CouponResult) -> Unit,
    private val scrollState: LazyListState,
    private val onLoginClick: (Boolean) -> Unit,
    private val getDateLabel: (Boolean) -> Unit,
    private val lockScrollStateToIndex: MutableIntState,
    private val yadoNews: YadoNewsListState,
    private val onYadoNewsClicked: (YadoNewsResult) -> Unit,
    private val onSeeMoreYadoNewsClicked: () -> Unit,
    private val travelGuideArticleState: UiMarker,
    private val onTravelArticleClick: (String, Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    // Every call registers all items again from the current fields, so the set of conditional
    // items is re-evaluated whenever the LazyColumn rebuilds its content.
    override fun invoke(lazyColumnScope: LazyListScope) {
        // Null lists from basicInfo become empty lists here, so the plan header and other-info
        // items always get a non-null list. The four values are computed once per call and
        // captured by the item lambdas below.
        val planHeaderItems = basicInfo.planHeaderItems ?: emptyList()
        val planHeaderNotes = basicInfo.planHeaderNotes ?: emptyList()
        val otherInfoItems = basicInfo.otherInfoItems ?: emptyList()
        val otherInfoNotes = basicInfo.otherInfoNotes ?: emptyList()

        // Always added, even when branoNex is null; the section itself receives the null.
        lazyColumnScope.item {
            BranoNexSection(branoNex, onBonusClick)
        }
        lazyColumnScope.item {
            ColumnCardContent(basicInfo, pagerState)
        }
        // The same isBasicInfoEnabled flag and navigateTo callback also go to the room plan item
        // further down, so both items react to one value.
        lazyColumnScope.item {
            ReviewHeaderContent(basicInfo, announcementState, isBasicInfoEnabled, navigateTo)
        }
        lazyColumnScope.item {
            MemberBenefitsSection(basicInfo, title)
        }
        lazyColumnScope.item {
            HometownTaxBannerItem(hometownTaxBanner, onHometownTaxBannerClick)
        }
        lazyColumnScope.item {
            PlanHeaderItem(basicInfo, planHeaderItems, planHeaderNotes, commonPaddingValues, onCopyText)
        }
        // One review item is added for RoomError or ReviewResult. Because this when is a
        // statement, a guestReviews of any other ScreenListener type adds no review item, and
        // every later item shifts up one position.
        when (guestReviews) {
            is RoomError -> lazyColumnScope.item {
                // The error branch receives only the modifier, none of the review callbacks or the
                // review scroll state.
                ReviewSectionItem(modifier)
            }

            is ReviewResult -> lazyColumnScope.item {
                ReviewSection(
                    guestReviews,
                    onSeeAllReviewsButtonClicked,
                    onSeeReviewDetailButtonClicked,
                    basicInfoReviewScrollState,
                )
            }
        }
        // A fixed key ties this item's identity and any state remembered inside it to the key
        // instead of its position, which matters because the review item above can be missing.
        // LazyColumn requires keys to be unique, so these three strings must not be reused for
        // other items.
        lazyColumnScope.item(key = "PROVIDER_TOP_ROOM_PLAN") {
            BasicInformationContent(
                guests,
                dates,
                onTabClicked,
                currentRoomPlanTab,
                roomListState,
                onSeeAllButtonClick,
                planListState,
                navigator,
                isBasicInfoEnabled,
                basicInfo,
                pointBreakdownState,
                duration,
                isRoomListCollapsed,
                onPointInfoClick,
                navigateTo,
                onRoomDisplayed,
                hoistedRibbonTopSpacing,
                onBookmarkClicked,
                onPlanDisplayed,
            )
        }
        lazyColumnScope.item(key = "PROVIDER_CHECK_IN_OUT_INFO") {
            CheckInAndOutInfoItem(basicInfo, commonPaddingValues, onCopyText, context)
        }
        // Besides its own list state, which may be null, the coupon item receives the page-level
        // scrollState and lockScrollStateToIndex, so it can act on the outer list's scroll
        // position.
        lazyColumnScope.item(key = "PROVIDER_YADO_COUPON") {
            YadoCouponSectionItem(
                yadoCouponState,
                yadoCouponListState,
                onAcquireClick,
                scrollState,
                onLoginClick,
                getDateLabel,
                navigator,
                lockScrollStateToIndex,
            )
        }
        lazyColumnScope.item {
            YadoNewsSectionItem(yadoNews, onYadoNewsClicked, onSeeMoreYadoNewsClicked)
        }
        // The parking section is only added when there is something to show in it.
        if (basicInfo.parkingInfo != null ||
            !basicInfo.parkingItems.isNullOrEmpty() ||
            !basicInfo.parkingNotes.isNullOrEmpty() ||
            basicInfo.parkingDetail.hasContent()
        ) {
            // For example, parkingInfo null, parkingItems empty, parkingNotes null and
            // parkingDetail reporting no content leaves this item out. A single non-empty
            // parkingItems list is enough to add it.
            lazyColumnScope.item {
                ParkingInfoLambda(basicInfo, commonPaddingValues)
            }
        }
        lazyColumnScope.item {
            FacilityInfoItem(basicInfo, commonPaddingValues)
        }
        lazyColumnScope.item {
            OtherInfoItem(basicInfo, otherInfoItems, otherInfoNotes, commonPaddingValues)
        }
        val sustainabilityUI = basicInfo.sustainability
        // The item is added only when sustainability exists and holds a certification, a
        // description or a non-empty activities list. For example, certification null, description
        // null and activities empty skips it, while a description alone shows it.
        if (sustainabilityUI != null &&
            !(sustainabilityUI.certification == null && sustainabilityUI.description == null && sustainabilityUI.activities.isNullOrEmpty())
        ) {
            lazyColumnScope.item {
                SustainabilityItem(sustainabilityUI)
            }
        }
        val faqs = basicInfo.faqs
        // faqs must be non-null and hold at least one entry; an empty list adds no FAQ item.
        if (faqs != null && faqs.isNotEmpty()) {
            lazyColumnScope.item {
                FaqSectionItem(faqs, navigator, commonPaddingValues, navigateTo)
            }
        }
        // The divider is added regardless of travelGuideArticleState, so it stays even when the
        // article state carries nothing to show.
        lazyColumnScope.item {
            SectionDivider()
        }
        lazyColumnScope.item {
            GuideArticleItem(travelGuideArticleState, onTravelArticleClick)
        }
        // The footer depends only on basicInfo.isFooterShown, and when present it is always the
        // last item.
        if (basicInfo.isFooterShown) {
            lazyColumnScope.item {
                ProviderFooter()
            }
        }
    }

}
