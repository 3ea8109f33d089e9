/*
 * Renders the overview area of an accommodation detail screen. ProviderBasicInfo picks one of four
 * sub-tab layouts from the selected overview section. Each sub-tab is driven by its own load
 * state: error states show ErrorMessageLabel, loading states show a centered spinner, and loaded
 * states show an HTML web view, the news list or a single article, the theme page, or the long
 * basic-information list. BasicInformationScreen builds that list and keeps the room-list scroll
 * position and offset in local state, handing them down with setter callbacks.
 * CheapestPriceInformation composes a guest summary and a styled lowest-price line.
 */
package app.preview

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import app.profile.models.BranoNex
import provider.data.BasicInfo
import provider.data.HometownTaxBanner
import provider.data.ProviderTopPlan
import app.rpc.args.SearchNavigation
import kotlinx.collections.immutable.ImmutableList
import app.promotion.ui.PointBreakdownState
import app.provider.AnnouncementState
import app.provider.ComposableSectionData
import app.provider.DetailMarker
import app.provider.ErrorState
import app.provider.LoadedState
import app.provider.LoadedThemeState
import app.provider.NotAvailableState
import app.provider.NotAvailableStateObject
import app.provider.OverlayTag
import app.provider.ScreenEvents
import app.provider.ScreenListener
import app.provider.SearchResultMarker
import roomdetail.ShowLoadingView
import app.provider.ThemeErrorState
import app.provider.ThemeYadoNewsPage
import app.provider.TopPlanToShowObject
import app.provider.UiMarker
import yadonews.YadoNewsState as YadoNewsListState
import yadonews.Loaded as YadoNewsLoaded
import app.provider.YadoNewsLoadingState
import app.provider.toSearchString
import com.ramcosta.composedestinations.spec.Direction
import app.webview.TravelWebViewForHtmlPages
import app.ui2.rememberWebViewStateWithHTMLData

/**
 * Builds the basic-information tab as one LazyColumn whose items all come from
 * detailLazyColumnContent. The composable itself owns only two small pieces of state, the
 * room-list position and offset. The child content writes these back through callbacks, and a
 * LaunchedEffect here turns a known position into a scroll of the list. Every other parameter is
 * passed through unchanged.
 */
@Composable
private fun BasicInformationScreen(
    providerDescription: String?,
    basicInfo: BasicInfo,
    dates: Pair<LocalDate?, LocalDate?>,
    guests: Guests,
    duration: Duration,
    isLoggedIn: Boolean,
    currentRoomPlanTab: RoomPlanTab,
    scrollState: LazyListState,
    roomListState: DetailMarker,
    planListState: SearchResultMarker,
    pointBreakdownState: PointBreakdownState,
    yadoCouponState: ScreenEvents,
    branoNex: BranoNex?,
    hometownTaxBanner: HometownTaxBanner?,
    onBookmarkClicked: (String, Int, Boolean) -> Unit,
    navigateTo: (Direction) -> Unit,
    navigator: SearchNavigation,
    onTabClicked: (RoomPlanTab) -> Unit,
    announcementState: AnnouncementState,
    onAcquireClick: (String) -> Unit,
    onLoginClick: (String) -> Unit,
    getDateLabel: (LocalDateTime) -> String,
    guestReviews: ScreenListener,
    onSeeAllReviewsButtonClicked: () -> Unit,
    onSeeReviewDetailButtonClicked: (String) -> Unit,
    onBonusClick: () -> Unit,
    onHometownTaxBannerClick: () -> Unit,
    yadoNews: YadoNewsListState,
    onYadoNewsClicked: (YadoNewsListItem) -> Unit,
    onSeeMoreYadoNewsClicked: () -> Unit,
    onRoomDisplayed: (ProviderTopRoom) -> Unit,
    onPlanDisplayed: (ProviderTopPlan) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    onCopyText: (String) -> Unit,
    onSeeAllButtonClick: () -> Unit,
    pagerState: PagerState,
    basicInfoReviewScrollState: LazyListState,
    travelGuideArticleState: UiMarker,
    modifier: Modifier = Modifier,
    extraScrollState: LazyListState = rememberLazyListState(),
    onTravelArticleClick: (articleCategory: String, segment: Int) -> Unit,
) {
    // The current Context; the lazy content receives it as its context argument.
    val res = LocalContext.current
    // True only when both check-in and check-out are set. For example, (some date, null) gives
    // false, so the content is told no stay dates were chosen.
    val hasDate = dates.first != null && dates.second != null
    // Shared inset passed to every section the lazy content builds, so all sections line up
    // horizontally and vertically.
    val contentPadding = PaddingValues(
        horizontal = TravelTheme.spacing.medium2,
        vertical = TravelTheme.spacing.medium3,
    )
    // Room-list offset in Dp, written by the content through onRoomListScreenOffsetChange. It is
    // kept with remember, so it survives recomposition but resets when this screen leaves the
    // composition.
    var initialOffset by remember {
        mutableStateOf(0.dp)
    }
    // Index of the room list inside the LazyColumn. -1 means not yet known; the content reports
    // the real index through onRoomListScreenPositionChange.
    var roomListPosition by remember {
        mutableIntStateOf(-1)
    }

    // Scrolls to the requested room list position once it is known
    LaunchedEffect(roomListPosition, roomListState) {
        // The effect restarts whenever the position or roomListState changes, which cancels any
        // scroll still running. If the content reports index 5, the list animates to item 5; while
        // the value stays -1, nothing scrolls.
        if (roomListPosition >= 0) {
            // Scrolls the same scrollState that the LazyColumn below uses, so the reported index
            // must refer to items of this list.
            scrollState.animateScrollToItem(roomListPosition)
        }
    }

    // Keyed on Unit, so the trace starter runs once when this screen enters the composition,
    // inside the effect's coroutine scope. Recompositions do not run it again.
    LaunchedEffect(Unit) { ProviderOverviewTraceStarter()(this) }

    // The caller's modifier is applied after the full-size fill. The list state is the caller's
    // scrollState, so the caller keeps the scroll position across tab switches.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { }
            .then(modifier),
        state = scrollState,
    ) {
        // The two state setters passed here are the only way the content can update
        // roomListPosition and initialOffset. The position update is what triggers the scroll
        // effect above.
        detailLazyColumnContent(
            basicInfo = basicInfo,
            guestReviews = guestReviews,
            branoNex = branoNex,
            onBonusClick = onBonusClick,
            pagerState = pagerState,
            announcementState = announcementState,
            hasDate = hasDate,
            navigateTo = navigateTo,
            providerDescription = providerDescription,
            hometownTaxBanner = hometownTaxBanner,
            onHometownTaxBannerClick = onHometownTaxBannerClick,
            contentPadding = contentPadding,
            onCopyText = onCopyText,
            modifier = modifier,
            onSeeAllReviewsButtonClicked = onSeeAllReviewsButtonClicked,
            onSeeReviewDetailButtonClicked = onSeeReviewDetailButtonClicked,
            basicInfoReviewScrollState = basicInfoReviewScrollState,
            guests = guests,
            dates = dates,
            onTabClicked = onTabClicked,
            currentRoomPlanTab = currentRoomPlanTab,
            roomListState = roomListState,
            onSeeAllButtonClick = onSeeAllButtonClick,
            planListState = planListState,
            navigator = navigator,
            pointBreakdownState = pointBreakdownState,
            duration = duration,
            isLoggedIn = isLoggedIn,
            onPointInfoClick = onPointInfoClick,
            onRoomDisplayed = onRoomDisplayed,
            roomListScreenOffset = initialOffset,
            onRoomListScreenOffsetChange = { initialOffset = it },
            onBookmarkClicked = onBookmarkClicked,
            onPlanDisplayed = onPlanDisplayed,
            context = res,
            yadoCouponState = yadoCouponState,
            extraScrollState = extraScrollState,
            onAcquireClick = onAcquireClick,
            scrollState = scrollState,
            onLoginClick = onLoginClick,
            getDateLabel = getDateLabel,
            roomListScreenPosition = roomListPosition,
            onRoomListScreenPositionChange = { roomListPosition = it },
            yadoNews = yadoNews,
            onYadoNewsClicked = onYadoNewsClicked,
            onSeeMoreYadoNewsClicked = onSeeMoreYadoNewsClicked,
            travelGuideArticleState = travelGuideArticleState,
            onTravelArticleClick = onTravelArticleClick,
        )
    }
}

/**
 * Shows a guest and stay summary line followed by the lowest price, aligned to the end by default.
 * Domestic and non-domestic stays build the price line differently.
 */
@Composable
fun CheapestPriceInformation(
    guests: Guests,
    duration: Duration,
    context: Context,
    cheapestPrice: Money,
    isDomestic: Boolean,
    chargeBy: ChargeBy?,
    numberOfPeople: Int?,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.End
) {
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        // A missing numberOfPeople is treated as 1 when building the summary, so the text never
        // depends on a null count.
        val description = guests.toSearchString(
            duration,
            context,
            isDomestic,
            chargeBy,
            numberOfPeople ?: 1
        )

        TravelText(
            text = description,
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium,
        )

        // Leading text placed before the price; it is used only for domestic stays.
        val prefix = stringResource(2131887153)
        // Domestic stays always use one suffix string, whatever chargeBy is. Otherwise the suffix
        // is chosen by per-person or per-room charging, and a null chargeBy gives an empty suffix,
        // so nothing follows the price.
        val accommodatesInfo =
            if (isDomestic) stringResource(2131887154) else when (chargeBy) {
                ChargeBy.PERSON -> stringResource(2131887155)
                ChargeBy.ROOM -> stringResource(2131887156)
                null -> ""
            }

        val message =
            buildAnnotatedString {
                // The prefix appears only for domestic stays. For example, a domestic stay renders
                // prefix, price, then suffix, while a non-domestic stay with chargeBy null renders
                // the styled price alone.
                if (isDomestic) {
                    append(prefix)
                }
                // Only the price span gets the larger 20sp size and the app font; the prefix and
                // suffix keep the labelMedium style of the TravelText below.
                withStyle(
                    style = SpanStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fonts,
                    )
                ) {
                    // Passes the template and a pair keyed CheapestPrice to the shared replace
                    // extension. The pair holds the money formatted with YenSymbolAtEnd, and this
                    // is the only styled price text in the message.
                    append(
                        "{CheapestPrice}~".replace(
                            "CheapestPrice" to cheapestPrice.format(YenSymbolAtEnd),
                        )
                    )
                }
                // removePrefix strips the literal only when the suffix starts with it, so the
                // price is not written twice. A suffix without that start, or an empty one, is
                // appended unchanged.
                append(accommodatesInfo.removePrefix("{CheapestPrice}~"))
            }
        // Fills the width so the end alignment of the Column applies to the whole price line.
        TravelText(
            text = message,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Centered secondary-colored message. It is cut off after three lines and is used by every error
 * and unavailable branch below.
 */
@Composable
private fun ErrorMessageLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        TravelText(
            text = text,
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodySmall,
            maxLines = 3,
        )
    }
}

/**
 * Wraps the label in TravelTheme so the theme colors and typography it reads are provided.
 */
@Composable
fun ErrorMessageLabelPreview() {
    TravelTheme {
        ErrorMessageLabel("error label")
    }
}

/**
 * Chooses the content of the overview area from the selected sub-tab, then from that sub-tab's
 * load state. Only the basic-information branch uses most of the parameters; the other branches
 * use a few identifiers, the navigator and their own callbacks.
 */
@Composable
fun ProviderBasicInfo(
    hotelId: Long,
    providerName: String,
    providerDescription: String?,
    basicInfo: BasicInfo,
    basicInfoScrollState: LazyListState,
    dates: Pair<LocalDate?, LocalDate?>,
    guests: Guests,
    duration: Duration,
    currentRoomPlanTab: RoomPlanTab,
    roomListState: DetailMarker,
    planListState: SearchResultMarker,
    pointBreakdownState: PointBreakdownState,
    yadoCouponState: ScreenEvents,
    branoNex: BranoNex?,
    hometownTaxBanner: HometownTaxBanner?,
    isLoggedIn: Boolean,
    onBookmarkClicked: (String, Int, Boolean) -> Unit,
    navigateTo: (Direction) -> Unit,
    navigator: SearchNavigation,
    onTabClicked: (RoomPlanTab) -> Unit,
    announcementState: AnnouncementState,
    onAcquireClick: (String) -> Unit,
    onLoginClick: (String) -> Unit,
    getDateLabel: (LocalDateTime) -> String,
    guestReviews: ScreenListener,
    onSeeAllReviewsButtonClicked: () -> Unit,
    onSeeReviewDetailButtonClicked: (String) -> Unit,
    onBonusClick: () -> Unit,
    onHometownTaxBannerClick: () -> Unit,
    yadoNews: YadoNewsListState,
    yadoNewsCount: Int,
    overViewSection: ProviderDetailOverViewSubTabBar,
    selectedThemeTab: OverlayTag,
    selectedAccommodationExpTab: ComposableSectionData,
    onYadoNewsClicked: (YadoNewsListItem) -> Unit,
    onSeeMoreYadoNewsClicked: () -> Unit,
    onLoadMoreYadoNews: () -> Unit,
    selectedTag: ImmutableList<YadoNewsTag>,
    selectedSortOrder: SortOrderBasis,
    onFilterChipClick: (YadoNewsTag) -> Unit,
    onActionChipClick: (YadoNewsTag) -> Unit,
    onFiltersClick: () -> Unit,
    onOrderingClick: () -> Unit,
    onTopRoomDisplayed: (ProviderTopRoom) -> Unit,
    onTopPlanDisplayed: (ProviderTopPlan) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    onCopyText: (String) -> Unit,
    onSeeAllButtonClick: () -> Unit,
    pagerState: PagerState,
    basicInfoReviewScrollState: LazyListState,
    travelGuideArticleState: UiMarker,
    onTravelArticleClick: (articleCategory: String, segment: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Scroll state for the news list only. It is remembered before the branch choice, so it keeps
    // its position while the user switches to other sub-tabs and back, as long as this composable
    // stays in the composition.
    val basicInformationScrollState = rememberLazyListState()

    when (overViewSection) {
        is ProviderDetailOverViewSubTabBar.AccomodationExperience -> {
            // Error and NotAvailableStateObject show error labels with different string resources.
            // NotAvailableState shows a large loading spinner, and LoadedState shows the HTML
            // content.
            when (selectedAccommodationExpTab) {
                is ErrorState -> {
                    ErrorMessageLabel(
                        text = stringResource(2131886745),
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                is LoadedState -> {
                    // Builds the web view state from the loaded HTML string together with a fixed
                    // base URL.
                    val webState =
                        rememberWebViewStateWithHTMLData(selectedAccommodationExpTab.data, "https://hotels.example/")

                    Column {

                        // Links followed inside the page go to navigator.openReview instead of
                        // loading in place. The web view's own scrolling is turned off.
                        TravelWebViewForHtmlPages(
                            state = webState,
                            navigationHandler = { navigator.openReview(it) },
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag("providerDetailTravelWebViewForHtmlPages"),
                            isScrollEnabled = false,
                        )
                    }
                }
                // This state renders a centered spinner at the large2 size, the same as the
                // loading branch of the theme tab.
                NotAvailableState -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        TravelLoading(
                            modifier = Modifier.align(Alignment.Center),
                            iconSize = TravelTheme.spacing.large2,
                        )
                    }
                }
                is NotAvailableStateObject -> {
                    ErrorMessageLabel(
                        text = stringResource(2131887358),
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
        is ProviderDetailOverViewSubTabBar.News -> {
            // A loaded result with a non-null error shows the shared load-error message.
            // Otherwise, whether an article is selected decides between the list and the
            // single-article page.
            when (yadoNews) {
                is YadoNewsLoaded -> {
                    if (yadoNews.error != null) {
                        ErrorMessageLabel(
                            text = stringResource(2131886745),
                            modifier = Modifier.fillMaxSize(),
                        )
                    } else {
                        // With no article selected, the paged list is shown. It scrolls with
                        // basicInformationScrollState and asks for more items through
                        // onLoadMoreYadoNews.
                        if (overViewSection.selectedYadoNews == null) {
                            YadoNewsScreen(
                                hotelId = hotelId,
                                providerName = providerName,
                                itemCount = yadoNewsCount,
                                yadoNewsDataState = yadoNews,
                                scrollState = basicInformationScrollState,
                                onLoadMore = onLoadMoreYadoNews,
                                selectedTag = selectedTag,
                                selectedSortOrder = selectedSortOrder,
                                onFilterChipClick = onFilterChipClick,
                                onActionChipClick = onActionChipClick,
                                onFiltersClick = onFiltersClick,
                                onOrderingClick = onOrderingClick,
                                navigateTo = navigateTo,
                                toDefaultWebView = navigator::navigateToHotelDetail,
                                modifier = Modifier.testTag("providerDetailYadoNewsScreen"),
                            )
                        } else {
                            // This branch runs only when the selectedYadoNews check just above was
                            // non-null. Chip taps here are forwarded to onActionChipClick, so they
                            // act like action chips in the list.
                            YadoNewsSinglePage(
                                selectedYadoNewsListItem = overViewSection.selectedYadoNews!!,
                                hotelId = hotelId,
                                providerName = providerName,
                                yadoNewsDataState = yadoNews,
                                navigateTo = navigateTo,
                                toDefaultWebView = navigator::navigateToHotelDetail,
                                onYadoNewsClicked = onYadoNewsClicked,
                                onSeeMoreYadoNewsClicked = onSeeMoreYadoNewsClicked,
                                onChipClick = { tag -> onActionChipClick(tag) },
                                modifier = Modifier.testTag("providerDetailYadoNewsSinglePage"),
                            )
                        }
                    }
                }
                // Spinner at the default TravelLoading size, unlike the large2 size in the other
                // loading branches.
                YadoNewsLoadingState -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        TravelLoading(
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
            }
        }
        is ProviderDetailOverViewSubTabBar.BasicInformation -> {
            // Forwards everything to BasicInformationScreen. The caller's basicInfoScrollState
            // becomes the list state, and onTopRoomDisplayed and onTopPlanDisplayed are passed as
            // onRoomDisplayed and onPlanDisplayed.
            BasicInformationScreen(
                providerDescription = providerDescription,
                basicInfo = basicInfo,
                dates = dates,
                guests = guests,
                duration = duration,
                isLoggedIn = isLoggedIn,
                currentRoomPlanTab = currentRoomPlanTab,
                scrollState = basicInfoScrollState,
                roomListState = roomListState,
                planListState = planListState,
                pointBreakdownState = pointBreakdownState,
                yadoCouponState = yadoCouponState,
                branoNex = branoNex,
                hometownTaxBanner = hometownTaxBanner,
                onBookmarkClicked = onBookmarkClicked,
                navigateTo = navigateTo,
                navigator = navigator,
                onTabClicked = onTabClicked,
                announcementState = announcementState,
                onAcquireClick = onAcquireClick,
                onLoginClick = onLoginClick,
                getDateLabel = getDateLabel,
                guestReviews = guestReviews,
                onSeeAllReviewsButtonClicked = onSeeAllReviewsButtonClicked,
                onSeeReviewDetailButtonClicked = onSeeReviewDetailButtonClicked,
                onBonusClick = onBonusClick,
                onHometownTaxBannerClick = onHometownTaxBannerClick,
                yadoNews = yadoNews,
                onYadoNewsClicked = onYadoNewsClicked,
                onSeeMoreYadoNewsClicked = onSeeMoreYadoNewsClicked,
                onRoomDisplayed = onTopRoomDisplayed,
                onPlanDisplayed = onTopPlanDisplayed,
                onPointInfoClick = onPointInfoClick,
                onCopyText = onCopyText,
                onSeeAllButtonClick = onSeeAllButtonClick,
                pagerState = pagerState,
                basicInfoReviewScrollState = basicInfoReviewScrollState,
                travelGuideArticleState = travelGuideArticleState,
                modifier = modifier,
                onTravelArticleClick = onTravelArticleClick,
            )
        }
        is ProviderDetailOverViewSubTabBar.Theme -> {
            // Error shows the shared load-error message, loaded shows the theme page, and
            // TopPlanToShowObject shows a large spinner.
            when (selectedThemeTab) {
                is ThemeErrorState -> {
                    ErrorMessageLabel(
                        text = stringResource(2131886745),
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                is LoadedThemeState -> {
                    // The hotel id is passed as providerId. This branch builds on the caller's
                    // modifier plus a test tag, while the other branches start from a fresh
                    // Modifier.
                    ThemeYadoNewsPage(
                        theme = selectedThemeTab.data.theme,
                        providerId = hotelId,
                        providerName = providerName,
                        navigateTo = navigateTo,
                        toDefaultWebView = navigator::navigateToHotelDetail,
                        modifier = modifier.testTag("providerDetailThemeYadoNewsPage"),
                    )
                }
                // Despite its name, this state renders only the loading spinner for the theme tab.
                TopPlanToShowObject -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        TravelLoading(
                            modifier = Modifier.align(Alignment.Center),
                            iconSize = TravelTheme.spacing.large2,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-size loading view, padded by medium2, with an extraLarge1 icon.
 */
@Composable
fun RoomAndPlanListLoadingView() {
    ShowLoadingView(
        modifier = Modifier
            .fillMaxSize()
            .padding(TravelTheme.spacing.medium2),
        iconSize = TravelTheme.iconSize.extraLarge1

    )
}
