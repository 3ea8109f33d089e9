package app.provider

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Filter
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Map
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Verticaldots
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ArrowLeft
import jp.co.valvilio.travel.andro.design.foundation.map.MapProviderCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import provider.data.Banner2
import provider.data.HometownTaxSetting
import provider.data.MapListState
import provider.data.MobileBanner
import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import provider.data.ProviderToShow
import provider.data.TextLink

/**
 * The accommodation results as a list (written from its compiled form, ProviderListScreenLambda, and its
 * caller ProviderListMapScreen, whose argument order it keeps): the search's place, dates and guests with
 * their pickers, sort and filters, then a card per accommodation; the next page loads at the list's end.
 * Tapping a card opens the accommodation's detail.
 */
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
    listState: ProviderListState,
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
    onProviderShown: (Provider) -> Unit,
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
) {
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
    // The page index the list was opened with (the search's result count) scrolls to that card.
    LaunchedEffect(listState is ProviderListState.Loaded) {
        if (listState is ProviderListState.Loaded && pageIndex > 0 && pageIndex < listState.providers.size) scrollState.scrollToItem(pageIndex)
    }
    val isLoggedIn = userInfo?.accessToken != null && loginState.error == null
    val planViewStyle = rememberSaveable { mutableStateOf(false) }
    val showBranoNexContent = remember { mutableStateOf(false) }
    val ribbonTopSpacing = remember { mutableStateOf(0.dp) }
    TravelScaffold(
        topBar = {
            ProviderListTopBar(
                title = type?.title().orEmpty(),
                dates = dates,
                duration = duration,
                guests = guests,
                context = context,
                onBack = navigateUp,
                onPlaceClick = if (type is SearchType.KeywordSearch) onKeywordClick else onPlaceClick,
                onCalendarClick = onCalendarClick,
                onRoomsGuestsClick = onRoomsGuestsClick,
                onMapClick = onMapClick,
                onNewSearch = toAreaSearch,
                onHelp = toHelp,
                onNotices = toNotices,
                onCoupons = toCoupons,
                onBookmarks = toBookmarkTab,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            SortAndFilterRow(sortOrder, filterChips, onSortOrderSelected, onFilterRemoved, toFilter)
            when (listState) {
                ProviderListState.LoadingRoomList -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { TravelLoading() }
                is ProviderListState.Error -> Column(
                    Modifier.fillMaxSize().padding(TravelTheme.spacing.medium2),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TravelText(stringResource(R.string.no_results_search))
                    TravelText(
                        stringResource(R.string.common_retry),
                        modifier = Modifier.clickable(onClick = onRefresh).padding(TravelTheme.spacing.medium2).testTag("providerListRetry"),
                        color = TravelTheme.colors.primary,
                    )
                }
                is ProviderListState.Loaded -> if (listState.providers.isEmpty()) {
                    EmptyProviderList(stringResource(R.string.provider_list_empty_message))
                } else {
                    val isDated = dates.first != null
                    // The first commit's list body draws the rows; its callbacks reach this screen's.
                    LazyColumn(
                        state = scrollState,
                        modifier = Modifier.fillMaxSize().testTag("providerList"),
                        content = ProviderListContent2(
                            branoNex = userInfo?.branoNex,
                            canChangeViewStyle = isDated,
                            topContent = hometownTaxSetting,
                            isRefreshing = isRefreshing,
                            isPlanViewStyle = planViewStyle.value,
                            providers = listState.providers.map { ProviderToShow(it, false, null, bookmarkAction.providerId == it.id && bookmarkAction.isAdded) }.toImmutableList(),
                            showBranoNexContent = showBranoNexContent,
                            onViewStyleChanged = { planViewStyle.value = it as Boolean },
                            toDefaultWebView = { hometownTaxSetting?.let(onHometownTaxClick) },
                            totalCount = totalCount,
                            toTrackingWebView = { onRefresh() },
                            onItemVisible = { _, provider -> onProviderShown(provider) },
                            showMemberRate = isLoggedIn,
                            duration = duration,
                            dates = dates,
                            guests = guests,
                            hometownTaxSetting = mobileBanner,
                            isBookmarkEnabled = isLoggedIn,
                            toBookingSteps = {},
                            hoistedRibbonTopSpacing = ribbonTopSpacing,
                            addBookmark = { onBookmarkClick(it as Long, true) },
                            removeBookmark = { onBookmarkClick(it as Long, false) },
                            // The simple row passes the history entry, the plan row the row's provider.
                            onProviderClick = { first, second, _ ->
                                val id = (first as? ProviderHistory)?.providerId ?: (second as ProviderToShow).provider.id
                                listState.providers.firstOrNull { it.id == id }?.let(onProviderClick)
                            },
                            trackProviderClick = { _, _ -> },
                            onPlanClick = { _, provider, _, _ -> onPlansClick((provider as ProviderToShow).provider) },
                            onEnrollClicked = { _, _, _, _, _, _, _, _, _ -> },
                            isLoadingMore = isLoadingMore,
                        ),
                    )
                    // Reaching the list's end loads the next page.
                    val atEnd by remember {
                        derivedStateOf { scrollState.layoutInfo.let { info -> info.totalItemsCount > 0 && info.visibleItemsInfo.lastOrNull()?.index == info.totalItemsCount - 1 } }
                    }
                    LaunchedEffect(atEnd, listState.providers.size) { if (atEnd && hasMoreResults) onBottomReached() }
                }
            }
        }
    }
}

@Composable
private fun ProviderListTopBar(
    title: String,
    dates: Pair<LocalDate?, LocalDate?>,
    duration: Duration,
    guests: Guests,
    context: Context,
    onBack: () -> Unit,
    onPlaceClick: () -> Unit,
    onCalendarClick: () -> Unit,
    onRoomsGuestsClick: () -> Unit,
    onMapClick: () -> Unit,
    onNewSearch: () -> Unit,
    onHelp: () -> Unit,
    onNotices: () -> Unit,
    onCoupons: () -> Unit,
    onBookmarks: () -> Unit,
) {
    var menuOpen by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(TravelTheme.spacing.small3), verticalAlignment = Alignment.CenterVertically) {
        TravelIconButton(IconResource.ImageVector(Icons.Outlined.ArrowLeft), onBack, type = IconButtonType.Ghost, modifier = Modifier.testTag("providerListBack"))
        Column(Modifier.weight(1f)) {
            TravelText(title, style = TravelTheme.typography.headlineSmall, modifier = Modifier.clickable(onClick = onPlaceClick).testTag("providerListTitle"))
            Row(horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
                TravelText(
                    dates.first?.let { "$it - ${dates.second}" } ?: stringResource(R.string.provider_list_no_dates),
                    modifier = Modifier.clickable(onClick = onCalendarClick).testTag("providerListDates"),
                    style = TravelTheme.typography.bodySmall,
                )
                TravelText(
                    guests.toSearchString(duration, context, false, null, 1, true),
                    modifier = Modifier.clickable(onClick = onRoomsGuestsClick).testTag("providerListGuests"),
                    style = TravelTheme.typography.bodySmall,
                )
            }
        }
        TravelIconButton(IconResource.ImageVector(Icons.Filled.Map), onMapClick, type = IconButtonType.Ghost, modifier = Modifier.testTag("providerListMapButton"))
        Box {
            TravelIconButton(IconResource.ImageVector(Icons.Filled.Verticaldots), { menuOpen = true }, type = IconButtonType.Ghost)
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                listOf(
                    R.string.provider_list_new_search to onNewSearch,
                    R.string.provider_list_bookmarks to onBookmarks,
                    R.string.provider_list_notices to onNotices,
                    R.string.provider_list_coupons to onCoupons,
                    R.string.provider_list_help to onHelp,
                ).forEach { (label, action) ->
                    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { menuOpen = false; action() })
                }
            }
        }
    }
}

@Composable
private fun SortAndFilterRow(
    sortOrder: SortOrderBasis,
    filterChips: ImmutableList<BaseFilter.Filter>,
    onSortOrderSelected: (SortOrderBasis) -> Unit,
    onFilterRemoved: (BaseFilter.Filter) -> Unit,
    toFilter: () -> Unit,
) {
    var sortOpen by remember { mutableStateOf(false) }
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = TravelTheme.spacing.medium2),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            TravelText(sortLabel(sortOrder), modifier = Modifier.clickable { sortOpen = true }.padding(TravelTheme.spacing.small3).testTag("providerListSort"))
            DropdownMenu(expanded = sortOpen, onDismissRequest = { sortOpen = false }) {
                SORT_ORDERS.forEach { order ->
                    DropdownMenuItem(text = { Text(sortLabel(order)) }, onClick = { sortOpen = false; onSortOrderSelected(order) })
                }
            }
        }
        TravelIconButton(IconResource.ImageVector(Icons.Filled.Filter), toFilter, type = IconButtonType.Ghost, modifier = Modifier.testTag("providerListFilter"))
        filterChips.forEach { filter ->
            TravelText(
                filterLabel(filter) + " ×",
                modifier = Modifier.clickable { onFilterRemoved(filter) }.padding(TravelTheme.spacing.small3),
                style = TravelTheme.typography.bodySmall,
            )
        }
    }
}

private val SORT_ORDERS = listOf(SortOrder.STANDARD, SortOrder.ROOM_CHARGE_ASC, SortOrder.ROOM_CHARGE_DESC, SortOrder.EVALUATE)

@Composable
private fun sortLabel(order: SortOrderBasis): String = stringResource(
    when (order) {
        SortOrder.ROOM_CHARGE_ASC -> R.string.provider_list_sort_price_low
        SortOrder.ROOM_CHARGE_DESC -> R.string.provider_list_sort_price_high
        SortOrder.EVALUATE -> R.string.provider_list_sort_rating
        else -> R.string.provider_list_sort_standard
    }
)

private fun filterLabel(filter: BaseFilter.Filter): String = when (filter) {
    is BaseFilter.Filter.Standalone.Generic -> filter.name
    is BaseFilter.Filter.Standalone.PriceRange -> "${filter.minPrice?.toInt() ?: 0} - ${filter.maxPrice?.toInt() ?: ""}"
    else -> filter.toString()
}

/** The message in place of the list when the search found nothing (written from its caller, ProviderListContent). */
@Composable
fun EmptyProviderList(message: String) {
    TravelText(message, modifier = Modifier.padding(TravelTheme.spacing.medium2))
}

/** The number of accommodations found, with the link that loads the list again (written from its caller, ProviderListContent2). */
@Composable
fun ProviderListTotalCountItem(totalCount: Int, onReload: (Any?) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2), verticalAlignment = Alignment.CenterVertically) {
        TravelText("$totalCount", style = TravelTheme.typography.headlineSmall, modifier = Modifier.testTag("providerListCount"))
        TravelText(" " + stringResource(R.string.provider_list_count_suffix), modifier = Modifier.weight(1f))
        TravelText(stringResource(R.string.provider_list_reload), modifier = Modifier.clickable { onReload(null) }, color = TravelTheme.colors.primary)
    }
}

/** The hometown-tax banner above the results; a tap opens its page (written from its caller, ProviderListContent2). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HometownTaxPromoItem(banner: Banner2, onClick: (Any?) -> Unit, canChangeViewStyle: Boolean) {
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
    ProviderListCard(provider, guests, duration, isDated, isLoggedIn, isBookmarked, { onBookmarkClick(it) }, modifier) {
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
        ProviderListCard(provider, guests, duration, true, isBookmarkEnabled, isBookmarked, onBookmarkClick, Modifier) { onHeaderClick(null) }
        TravelText(
            stringResource(R.string.provider_list_see_plans),
            modifier = Modifier.clickable { onPlanClick(null, null) }.padding(vertical = TravelTheme.spacing.small3),
            color = TravelTheme.colors.primary,
        )
    }
}

@Composable
private fun ProviderListCard(
    provider: Provider,
    guests: Guests,
    duration: Duration,
    isDated: Boolean,
    isLoggedIn: Boolean,
    isBookmarked: Boolean,
    onBookmarkClick: (Boolean) -> Unit,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    Column(modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.small3)) {
        MapProviderCard(
            name = provider.name,
            reviewScore = provider.reviewScore,
            guestDescription = guests.toSearchString(duration, context, isDated, provider.price?.chargeBy, 1, true),
            originalPrice = null,
            actualPrice = provider.minPrice?.let { Money(java.math.BigDecimal.valueOf(it)) },
            availabilityCount = provider.availabilityCount,
            isDated = isDated,
            isBookmarked = isBookmarked,
            onBookmarkClick = onBookmarkClick,
            isLoggedIn = isLoggedIn,
            modifier = Modifier.clickable(onClick = onClick).testTag("providerListCard"),
        ) {
            AsyncImage(model = provider.media.firstOrNull()?.thumbnail, contentDescription = null, contentScale = ContentScale.Crop)
        }
        provider.areaName?.let { TravelText(it, style = TravelTheme.typography.bodySmall) }
    }
}
