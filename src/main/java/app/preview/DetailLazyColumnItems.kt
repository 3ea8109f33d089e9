package app.preview

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.gallery.ui.MediaPager
import app.profile.models.BranoNex
import app.promotion.ui.PointBreakdownState
import app.provider.AnnouncementState
import app.provider.DetailMarker
import app.provider.ScreenEvents
import app.provider.ScreenListener
import app.provider.SearchResultMarker
import app.provider.UiMarker
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.spec.Direction
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.toImmutableList
import provider.data.BasicInfo
import provider.data.HometownTaxBanner
import provider.data.ProviderTopPlan
import provider.data.toMedia
import yadonews.YadoNewsState

/**
 * The basic-information tab's list (declared nowhere; written from BasicInformationScreen's call), in the order of
 * the code's compiled list content (DetailLazyColumnContent) with the sections the build draws: the bonus section,
 * the photos, name/score/tags/announcement/description, member benefits, the hometown-tax banner, access, check-in/out, the news
 * block, facilities, other information, sustainability, FAQs and the closing divider. The compiled list's
 * review section, top rooms and plans, coupons, travel-guide articles and footer are out of the build
 * (README); the parameters they take are the call's and go unread here.
 */
@Suppress("UNUSED_PARAMETER")
internal fun LazyListScope.detailLazyColumnContent(
    basicInfo: BasicInfo,
    guestReviews: ScreenListener,
    branoNex: BranoNex?,
    onBonusClick: () -> Unit,
    pagerState: PagerState,
    announcementState: AnnouncementState,
    hasDate: Boolean,
    navigateTo: (Direction) -> Unit,
    providerDescription: String?,
    hometownTaxBanner: HometownTaxBanner?,
    onHometownTaxBannerClick: () -> Unit,
    contentPadding: PaddingValues,
    onCopyText: (String) -> Unit,
    modifier: Modifier,
    onSeeAllReviewsButtonClicked: () -> Unit,
    onSeeReviewDetailButtonClicked: (String) -> Unit,
    basicInfoReviewScrollState: LazyListState,
    guests: Guests,
    dates: Pair<LocalDate?, LocalDate?>,
    onTabClicked: (RoomPlanTab) -> Unit,
    currentRoomPlanTab: RoomPlanTab,
    roomListState: DetailMarker,
    onSeeAllButtonClick: () -> Unit,
    planListState: SearchResultMarker,
    navigator: SearchNavigation,
    pointBreakdownState: PointBreakdownState,
    duration: Duration,
    isLoggedIn: Boolean,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    onRoomDisplayed: (ProviderTopRoom) -> Unit,
    roomListScreenOffset: Dp,
    onRoomListScreenOffsetChange: (Dp) -> Unit,
    onBookmarkClicked: (String, Int, Boolean) -> Unit,
    onPlanDisplayed: (ProviderTopPlan) -> Unit,
    context: Context,
    yadoCouponState: ScreenEvents,
    extraScrollState: LazyListState,
    onAcquireClick: (String) -> Unit,
    scrollState: LazyListState,
    onLoginClick: (String) -> Unit,
    getDateLabel: (LocalDateTime) -> String,
    roomListScreenPosition: Int,
    onRoomListScreenPositionChange: (Int) -> Unit,
    yadoNews: YadoNewsState,
    onYadoNewsClicked: (YadoNewsListItem) -> Unit,
    onSeeMoreYadoNewsClicked: () -> Unit,
    travelGuideArticleState: UiMarker,
    onTravelArticleClick: (articleCategory: String, segment: Int) -> Unit,
) {
    // Always added, even when branoNex is null; the section itself receives the null.
    item { BranoNexSection(branoNex, onBonusClick) }
    // The compiled list's photos (its ColumnCardContent(basicInfo, pagerState)).
    item { ProviderTopMedia(basicInfo, pagerState) }
    // Its header (ReviewHeaderContent(basicInfo, announcementState, hasDate, navigateTo)).
    item {
        ReviewAndDescription(
            showBranoNexTag = basicInfo.isInBranoNex,
            providerName = basicInfo.providerName,
            rating = basicInfo.reviewScore,
            reviewCount = basicInfo.totalReviews,
            tags = basicInfo.tags?.toImmutableList(),
            description = basicInfo.description,
            announcement = announcementState,
            showAnnouncementDetails = hasDate,
            navigateTo = navigateTo,
            modifier = Modifier.testTag("providerDetailReviewAndDescription"),
        )
    }
    // The member's rank benefits at this accommodation (the title is the signed-in member's nickname).
    item { MemberBenefitsSection(basicInfo, providerDescription) }
    item { HometownTaxBannerItem(hometownTaxBanner, onHometownTaxBannerClick)(this) }
    // The compiled list's PlanHeaderItem(basicInfo, items, notes, padding, onCopyText): the access section.
    item {
        AccessInfoSectionItem(basicInfo, basicInfo.nearbyLeisureSpots.orEmpty(), basicInfo.nearbyTouristSpots.orEmpty(),
            contentPadding, onCopyText).invoke(this)
    }
    item(key = "PROVIDER_CHECK_IN_OUT_INFO") { CheckInAndOutInfoItem(basicInfo, contentPadding, onCopyText, context)(this) }
    item { YadoNewsSectionItem(yadoNews, onYadoNewsClicked, onSeeMoreYadoNewsClicked).invoke(this) }
    item { FacilityInfoItem(basicInfo, contentPadding).invoke(this) }
    item {
        OtherInfoItem(basicInfo, basicInfo.conditionsAndNotes.orEmpty(), basicInfo.otherInfos.orEmpty(), contentPadding)
            .invoke(this)
    }
    // The code's sustainability item (SustainabilityItem2), skipped when sustainability is null or has no badge, no
    // description and no categories (the compiled list's certification/description/activities check, in the built
    // Sustainability's names).
    val sustainability = basicInfo.sustainability
    if (sustainability != null &&
        !(sustainability.badge == null && sustainability.description == null && sustainability.sustainabilityItems.isNullOrEmpty())
    ) {
        item { SustainabilityItem2(sustainability)(this) }
    }
    // Null and empty lists both skip the FAQ item.
    val faqs = basicInfo.faqs
    if (faqs != null && faqs.isNotEmpty()) {
        item {
            SectionDivider()
            FaqInfoSection(
                faqList = faqs.toImmutableList(),
                navigateTo = navigateTo,
                modifier = Modifier.padding(contentPadding).testTag("providerDetailOverviewFaqInfoSection"),
                toDefaultWebView = navigator::navigateToHotelDetail,
            )
        }
    }
    item(content = SectionDividerItem)
}

/** The accommodation's photos above its name, in the screen's pager (the compiled list's `ColumnCardContent(basicInfo, pagerState)`). */
@Composable
private fun ProviderTopMedia(basicInfo: BasicInfo, pagerState: PagerState) {
    MediaPager(
        items = basicInfo.media.map { it.toMedia() },
        modifier = Modifier.fillMaxWidth().testTag("providerDetailTopMediaPager"),
        pagerState = pagerState,
    )
}
