package app.provider

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.profile.models.BranoNex
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.profile.models.LoginState
import app.profile.models.UserInfo
import coil.compose.AsyncImage
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.toDiscountMembership
import provider.data.toFinalizedPrice
import provider.data.toNoCampaignPoint
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.getFormattedText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import provider.data.Banner2
import provider.data.HometownTaxSetting
import provider.data.MapListState
import provider.data.MobileBanner
import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import provider.data.ProviderToShow
import provider.data.TextLink
import navargs.TrackingWebViewData

/**
 * The accommodation results as a list (written from its compiled form, ProviderListScreenLambda, and its
 * caller ProviderListMapScreen, whose argument order it keeps), in the first commit's scaffold pieces: the top bar
 * ProviderTopBarContent (the search header opening the re-search, the chosen filters' chips, the filter page and
 * the sort), the map button AnimatedFilterVisibility, the body ProviderListContent; the next page loads at the
 * list's end. Tapping a card opens the accommodation's detail. The first commit's top bar has no menu:
 * [toAreaSearch], [toHelp], [toNotices], [toCoupons] and [toBookmarkTab], which its caller hands, go unused.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderListScreen(
    type: SearchType?,
    dates: Pair<LocalDate?, LocalDate?>,
    duration: Duration,
    guests: Guests,
    sortOrder: SortOrderBasis,
    filterChips: ImmutableList<BaseFilter.Filter>,
    hasMoreResults: Boolean,
    totalCount: Int,
    hometownTaxSetting: HometownTaxSetting?,
    mobileBanner: MobileBanner?,
    userInfo: UserInfo?,
    listState: RoomMarker,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    bookmarkAction: BookmarkAction,
    loginState: LoginState,
    scrollState: LazyListState,
    context: Context,
    scope: CoroutineScope,
    onRefresh: () -> Unit,
    onBottomReached: () -> Unit,
    onBookmarkClick: (Long, Boolean) -> Unit,
    onSortOrderSelected: (SortOrderBasis) -> Unit,
    onFilterRemoved: (BaseFilter.Filter) -> Unit,
    onProviderClick: (Provider) -> Unit,
    onPlansClick: (Provider) -> Unit,
    onMapClick: () -> Unit,
    onPlaceClick: () -> Unit,
    onProviderShown: (Int, Provider) -> Unit,
    onMobileBannerClick: (MobileBanner) -> Unit,
    onHometownTaxClick: (HometownTaxSetting) -> Unit,
    onBackToTop: () -> Unit,
    toBookmark: () -> Unit,
    onListScrolled: () -> Unit,
    onKeywordClick: () -> Unit,
    navigateUp: () -> Unit,
    toFilter: () -> Unit,
    toAreaSearch: () -> Unit,
    toProvider: (Long) -> Unit,
    toHelp: () -> Unit,
    toNotices: () -> Unit,
    toCoupons: () -> Unit,
    toBookmarkTab: () -> Unit,
    onChangeMapListState: (MapListState) -> Unit,
    onCalendarClick: () -> Unit,
    onRoomsGuestsClick: () -> Unit,
    pageIndex: Int,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    trackClick: (Int, Provider) -> Unit = { _, _ -> },
) {
    // The list's performance trace starts as it opens (ProviderListTraceStarter).
    LaunchedEffect(Unit) { ProviderListTraceStarter.start() }
    val snackbarHostState = remember { SnackbarHostState() }
    val bookmarkMessage = stringResource(R.string.provider_list_bookmark_added)
    val bookmarkActionLabel = stringResource(R.string.provider_list_bookmark_action)
    // Each bookmark change shows its snackbar once; its action opens the bookmarks.
    LaunchedEffect(bookmarkAction) {
        if (!bookmarkAction.isVisible || !bookmarkAction.isAdded) return@LaunchedEffect
        if (snackbarHostState.showSnackbar(bookmarkMessage, bookmarkActionLabel) == SnackbarResult.ActionPerformed) toBookmark()
    }
    // A scroll hides the bookmark snackbar's state.
    LaunchedEffect(scrollState.isScrollInProgress) {
        if (scrollState.isScrollInProgress) onListScrolled()
    }
    // The page index the list was opened with, once its results loaded (LoadStateHandler asks for it), scrolls to that card.
    val pageRequest = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(pageRequest.value) { (pageRequest.value as? Int)?.let { scrollState.scrollToItem(it) } }
    // Reaching the list's end loads the next page.
    val atEnd by remember {
        derivedStateOf { scrollState.layoutInfo.let { info -> info.totalItemsCount > 0 && info.visibleItemsInfo.lastOrNull()?.index == info.totalItemsCount - 1 } }
    }
    LaunchedEffect(atEnd, (listState as? LoadedRoomList)?.providers?.size) { if (atEnd && hasMoreResults) onBottomReached() }
    val planViewStyle = rememberSaveable { mutableStateOf(false) }
    val sortSheetVisible = remember { mutableStateOf(false) }
    val sortSheetState = rememberModalBottomSheetState()
    val errorMessageState = remember { mutableStateOf(false) }
    val loadingTag = "providerList"
    fun open(id: Long) = (listState as? LoadedRoomList)?.providers?.firstOrNull { it.provider.id == id }?.provider?.let(onProviderClick)
    // The first commit's scaffold (SearchResultScreen): its top bar ProviderTopBarContent (the search header, the
    // chosen filters' chips, the filter page and the sort sheet), the map button AnimatedFilterVisibility, then the
    // list body. Chosen: a bookmark search (no place to search again, no map) takes the dates/rooms/guests header and
    // hides the map button.
    val isBookmarkSearch = type is SearchType.BookmarkSearch
    TravelScaffold(
        topBar = {
            ProviderTopBarContent(
                type,
                filterChips.filterIsInstance<BaseFilter.Filter.Standalone>().toImmutableList(),
                dates,
                navigateUp,
                if (type is SearchType.KeywordSearch) onKeywordClick else onPlaceClick,
                toFilter,
                sortOrder,
                isBookmarkSearch,
                guests,
                onCalendarClick,
                onRoomsGuestsClick,
                onFilterRemoved,
                // The view model keeps the list page's filters and loads again itself on a chip's removal.
                {},
                {},
                scope,
                scrollState,
                sortSheetVisible,
            )
        },
        floatingActionButton = { AnimatedFilterVisibility(listState, isBookmarkSearch, totalCount) { onMapClick() }() },
        floatingActionButtonPosition = FabPosition.Center,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        // The first commit's list body: loading, the rows (ProviderListContent2), the empty message, the error's
        // snackbar and the sort sheet; its callbacks reach this screen's.
        ProviderListContent(
            contentPadding = padding,
            providerState = listState,
            listParams = loginState,
            resultCount = totalCount,
            isCompact = isRefreshing,
            refreshInterval = duration,
            dateRange = dates,
            guests = guests,
            showFilters = planViewStyle.value,
            allowSort = isLoadingMore,
            searchCriteria = hometownTaxSetting,
            currencyFormat = mobileBanner,
            filterSelection = userInfo?.branoNex,
            onProviderClick = { hometownTaxSetting?.let(onHometownTaxClick) },
            onRetry = { toTrackingWebView(it as TrackingWebViewData) },
            onFilterChanged = {},
            onSortChanged = { index, provider -> onProviderShown(index as Int, provider as Provider) },
            onMapItemBound = { id, _, _, onBound -> onBound(id) },
            onDetailsClick = { onBookmarkClick(it as Long, true) },
            onBookmarkClick = { onBookmarkClick(it as Long, false) },
            // The simple row passes the history entry, the plan row the row's provider.
            onBannerClick = { first, second, _ -> open((first as? ProviderHistory)?.providerId ?: (second as ProviderToShow).provider.id) },
            onFavoriteClick = { _, provider, _, _ -> onPlansClick((provider as ProviderToShow).provider) },
            onSearchClick = { planViewStyle.value = it as Boolean },
            onDismissSort = {},
            onApplySort = { onRefresh() },
            sortSheetState = scrollState,
            // A card's tap hands its index and accommodation to the click event (the compiled scaffold's trackClick); the
            // plan rows hand the row.
            onSortSelected = { index, item -> trackClick(index as Int, (item as? ProviderToShow)?.provider ?: item as Provider) },
            // The compiled scaffold hands the body the same value as the top bar and the map button.
            isSortEnabled = isBookmarkSearch,
            sortOrder = sortOrder,
            sortViewModel = sortSheetState,
            context = context,
            snackbarHostState = snackbarHostState,
            onErrorDismiss = onRefresh,
            errorMessageState = errorMessageState,
            requestCode = pageIndex,
            loadingTag = loadingTag,
            loadingState = pageRequest,
            onItemTap = { (it as? ProviderToShow)?.provider?.let(onPlansClick) },
            sortSheetVisible = sortSheetVisible,
            coroutineScope = scope,
            onSortAction = onSortOrderSelected,
        ).Content()
    }
}

/** Loading the first page: the indicator in the list's place (written from its caller, ProviderListContent). */
@Composable
fun ProviderStateLoading(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) { TravelLoading() }
}

/**
 * The loaded results (written from its caller, ProviderListContent, whose argument order it keeps): the list, whose
 * rows the first commit's ProviderListContent2 draws. Parameters are named by what they carry there.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProviderStateLoaded(
    totalCount: Int,
    providers: ImmutableList<ProviderToShow>,
    isRefreshing: Boolean,
    duration: Duration,
    dates: Pair<Any?, Any?>,
    guests: Guests,
    isPlanViewStyle: Boolean,
    isLoadingMore: Boolean,
    hometownTaxSetting: HometownTaxSetting?,
    mobileBanner: MobileBanner?,
    branoNex: BranoNex?,
    onHometownTaxClick: (Any?) -> Unit,
    toTrackingWebView: (Any?) -> Unit,
    onItemVisible: (Any?, Any?) -> Unit,
    addBookmark: (Any?) -> Unit,
    removeBookmark: (Any?) -> Unit,
    onProviderClick: (Any?, Any?, Any?) -> Unit,
    onPlanClick: (Any?, Any?, Any?, Any?) -> Unit,
    onViewStyleChanged: (Any?) -> Unit,
    toBookingSteps: (Any?) -> Unit,
    onApplySort: (Any?) -> Unit,
    onPlanSelected: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    listState: LazyListState,
    isDated: Boolean,
    trackProviderClick: (Any?, Any?) -> Unit,
    isLoggedIn: Boolean,
    isSortEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val showBranoNexContent = remember { mutableStateOf(false) }
    val ribbonTopSpacing = remember { mutableStateOf(0.dp) }
    Box(modifier) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize().testTag("providerList"),
            content = ProviderListContent2(
                branoNex = branoNex,
                canChangeViewStyle = isDated,
                topContent = hometownTaxSetting,
                isRefreshing = isRefreshing,
                isPlanViewStyle = isPlanViewStyle,
                providers = providers,
                showBranoNexContent = showBranoNexContent,
                onViewStyleChanged = onViewStyleChanged,
                toDefaultWebView = onHometownTaxClick,
                totalCount = totalCount,
                toTrackingWebView = toTrackingWebView,
                onItemVisible = onItemVisible,
                showMemberRate = isLoggedIn,
                duration = duration,
                dates = dates,
                guests = guests,
                hometownTaxSetting = mobileBanner,
                isBookmarkEnabled = isLoggedIn,
                toBookingSteps = toBookingSteps,
                hoistedRibbonTopSpacing = ribbonTopSpacing,
                addBookmark = addBookmark,
                removeBookmark = removeBookmark,
                onProviderClick = onProviderClick,
                trackProviderClick = trackProviderClick,
                onPlanClick = onPlanClick,
                onEnrollClicked = onPlanSelected,
                isLoadingMore = isLoadingMore,
            ),
        )
    }
}

/**
 * On a switch between loading, loaded and empty (written from its caller, ProviderListContent): once results
 * loaded, the card the list was opened at ([requestCode], within [resultCount]) is asked for through [loadingState].
 */
@Suppress("UNUSED_PARAMETER")
internal fun LoadStateHandler(
    providerState: RoomMarker,
    resultCount: Int,
    requestCode: Int,
    snackbarHostState: SnackbarHostState,
    loadingTag: String,
    loadingState: MutableState<Any?>,
) {
    if (providerState is LoadedRoomList && requestCode > 0 && requestCode < providerState.providers.size) loadingState.value = requestCode
}

/** A plan's booking from a row: the row's accommodation goes to [onItemTap] (written from its caller, ProviderListContent). */
class PlanClickHandler(
    private val onItemTap: (Any?) -> Unit,
    private val isDated: Boolean,
    private val dates: Pair<Any?, Any?>,
    private val guests: Guests,
) : (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(row: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?) = onItemTap(row)
}

@Composable
internal fun filterLabel(filter: BaseFilter.Filter): String = when (filter) {
    is BaseFilter.Filter.Standalone.Generic -> filter.name
    is BaseFilter.Filter.Standalone.PriceRange -> filter.getFormattedText(LocalContext.current)
    else -> filter.toString()
}

/** The message in place of the list when the search found nothing (written from its caller, ProviderListContent). */
@Composable
fun EmptyProviderList(message: String) {
    TravelText(message, modifier = Modifier.padding(TravelTheme.spacing.medium2))
}

/** The number of accommodations found (declared nowhere; written from its caller, ProviderListTotalCountItem). */
@Composable
fun ProviderTotalCountView(totalProviderCount: Int, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        TravelText("$totalProviderCount", style = TravelTheme.typography.headlineSmall)
        TravelText(" " + stringResource(R.string.provider_list_count_suffix))
    }
}

/**
 * The bonus program's explanation button beside the count (declared nowhere; written from its caller,
 * ProviderListTotalCountItem, and the list's tag for its ghost button). Chosen: the bonus program's details label.
 */
@Composable
fun BranoNexExplanationButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    TravelGhostButton(stringResource(R.string.bonus_program_detail_link), onClick, modifier.testTag("providerListBranoNexExplanationGhostButton"))
}

/**
 * The hometown-tax banner above the results; a tap opens its page (written from its caller, ProviderListContent2). Shown, it
 * logs its appear event, dated or undated (BannerAppearLogger; the caller's flag is the search's dated flag).
 */
@Composable
fun HometownTaxPromoItem(banner: Banner2, onClick: (Any?) -> Unit, canChangeViewStyle: Boolean) {
    LaunchedEffect(Unit) { BannerAppearLogger(canChangeViewStyle)(this) }
    AsyncImage(
        model = banner.imageUrl,
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier.fillMaxWidth().clickable { onClick(banner) }.padding(TravelTheme.spacing.medium2).testTag("providerListHometownTaxBanner"),
    )
}

/** The switch between the simple rows and the rows with their plans, for a dated search (written from its caller, LazyItemToggleRenderer). */
@Composable
fun ProviderSimpleViewToggle(isSelected: Boolean, onToggle: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2), verticalAlignment = Alignment.CenterVertically) {
        TravelText(stringResource(R.string.provider_list_see_plans), modifier = Modifier.weight(1f))
        Switch(checked = isSelected, onCheckedChange = onToggle)
    }
}

/**
 * One accommodation: photo, name, rating, price for the search and the rooms left (written from its callers,
 * ProviderListItemLambda and ProviderListSimpleItemContent, whose argument order it keeps). A tap opens its detail.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProviderListSimpleItem(
    provider: Provider,
    guests: Guests,
    duration: Duration,
    isDated: Boolean,
    promotionDetail: PromotionDetail?,
    isLoggedIn: Boolean,
    isBookmarked: Boolean,
    onBookmarkClick: (Boolean) -> Any?,
    onProviderClick: (ProviderHistory, ProviderDetailTab, RoomPlanTab) -> Unit,
    isRefreshing: Boolean,
    modifier: Modifier = Modifier,
    toBooking: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
) {
    ProviderListCard(provider, guests, duration, promotionDetail, isLoggedIn, isBookmarked, { onBookmarkClick(it) },
        { toBooking(null, null, null, null, null, null, null) }, modifier) {
        onProviderClick(ProviderHistory(provider), ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM)
    }
}

/**
 * One accommodation of a dated search with the link to its rooms and plans (written from its caller,
 * ProviderListItemContent2, whose argument order it keeps).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun providerWithPlanInfoCompose(
    provider: Provider,
    isLoggedIn: Boolean,
    duration: Duration,
    dates: Pair<*, *>,
    guests: Guests,
    textLink: TextLink?,
    mobileBanner: MobileBanner?,
    promotionDetail: PromotionDetail?,
    isBookmarkEnabled: Boolean,
    isBookmarked: Boolean,
    onBookmarkClick: (Boolean) -> Unit,
    onHeaderClick: (Any?) -> Unit,
    onDetailClick: (Any?) -> Unit,
    onPriceClick: (Any?) -> Unit,
    onMoreClick: (Any?) -> Unit,
    onPlanClick: (Any?, Any?) -> Unit,
    onBook: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    onWidthChange: (Dp) -> Unit,
    width: Dp,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        ProviderListCard(provider, guests, duration, promotionDetail, isBookmarkEnabled, isBookmarked, onBookmarkClick, { onPlanClick(null, null) }, Modifier) {
            onHeaderClick(null)
        }
        TravelText(
            stringResource(R.string.provider_list_see_plans),
            modifier = Modifier.clickable { onPlanClick(null, null) }.padding(vertical = TravelTheme.spacing.small3),
            color = TravelTheme.colors.primary,
        )
    }
}

/**
 * The first commit's result card (ProviderSimpleViewCard) for one accommodation, with the search's price, points and
 * coupons (promotionDetail, else the listed price) and its photos with, for a signed-in guest, the bookmark toggle (ProviderListItemContent). A tap
 * opens its detail; the enroll banner's tap opens its plans.
 */
@Composable
private fun ProviderListCard(
    provider: Provider,
    guests: Guests,
    duration: Duration,
    promotionDetail: PromotionDetail?,
    isLoggedIn: Boolean,
    isBookmarked: Boolean,
    onBookmarkClick: (Boolean) -> Unit,
    onEnrollClick: () -> Unit,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val price = promotionDetail?.finalizedPrice ?: provider.price?.toFinalizedPrice(null)
    val membership = price?.toDiscountMembership()
    ProviderSimpleViewCard(
        gallery = ProviderListItemContent(provider, isLoggedIn, false, isBookmarked, onBookmarkClick),
        showBonusTag = provider.branoNex,
        name = provider.name,
        rating = provider.reviewScore,
        reviewCount = provider.totalReviews,
        tags = provider.tags?.toImmutableList(),
        address = provider.access,
        description = provider.description,
        guests = guests,
        duration = duration,
        planCount = provider.availabilityCount ?: 0,
        finalizedPrice = price,
        finalizedPoint = promotionDetail?.finalizedPoint ?: provider.price?.toNoCampaignPoint(),
        chargeBy = provider.price?.chargeBy,
        sortState = promotionDetail?.couponList?.toImmutableList(),
        rankLabel = membership?.membershipName ?: provider.membershipName,
        memberRank = membership?.discountMemberRank as? DiscountMemberRank.HigherRank,
        totalPrice = membership?.membershipDiscountAmount,
        isMember = isLoggedIn,
        bonusInfo = membership?.isMemberEnrolled,
        onBannerClick = onEnrollClick,
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).testTag("providerListCard"),
    )
}
