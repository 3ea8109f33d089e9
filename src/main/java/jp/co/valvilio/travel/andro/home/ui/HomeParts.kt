package jp.co.valvilio.travel.andro.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.profile.models.BranoNex
import app.profile.models.UserInfo
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.SearchNavigation
import app.di.AppNavigator
import app.search.navigation.KeywordSearchScreenDestination
import app.search.filter.ProviderHistoryCardContent3
import app.search.filter.ProviderHistoryCardItem
import app.search.filter.RecentSearchCardContent
import app.search.filter.RecentSearchItemContent
import app.search.filter.ChipFilterFlowRow
import app.search.filter.GreetingContent
import app.setting.review.LoginCard
import app.search.filter.SelectableFilterChip
import kotlinx.collections.immutable.toImmutableList
import app.search.filter.SearchViewModel
import app.search.filter.SheetDismissLambda
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchDateRoomGuestComponent
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchInput
import jp.co.valvilio.travel.andro.design.foundation.testtags.HomeTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointUp
import jp.co.valvilio.travel.andro.promotion.data.toPointUpString
import jp.co.valvilio.travel.andro.search.R
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.getFormattedText
import jp.co.valvilio.travel.andro.search.data.getKidsCount
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import provider.data.MapListState
import provider.data.ProviderHistoryItem
import app.review.UnpostedReview

// The home tab's states, sections and handlers that HomeContent names and no file declares, written from HomeContent
// (their one caller) and the compiled home pieces beside it (app/search/filter: SearchFormCallback's dated and undated
// search, RecentSearchItemContent and ProviderHistoryCardItem's card handlers, PostReviewLoaded's state name).

/** The unposted reviews of the signed-in member: its list section's stays and the sheet's stays. */
sealed interface PostReviewState {
    data object Loading : PostReviewState
    data class Loaded(val reviews: UnpostedReview) : PostReviewState
}

/** The point-up campaign of the member (null: none running). */
sealed interface PointUpState {
    data object Idle : PointUpState
    data object Loading : PointUpState
    data class Finished(val campaignPointUp: CampaignPointUp?) : PointUpState
}

/** The recent searches listed under the panel. */
sealed interface RecentSearchStates {
    data object Loading : RecentSearchStates
    data class Finished(val searches: List<RecentSearchType>) : RecentSearchStates
}

/**
 * The hotel search panel: the code's greeting of a member (with the bonus-program row) or, for a guest, the code's
 * login card; the place (area list or keyword search), dates, rooms and guests, the TOP page's filter chips (the
 * price range first), the dated search and the undated one. The handlers stand in the order and kinds of the
 * compiled signature its preview calls (SearchHomePreview: the 12th and 21st take an argument, the 13th and 15th none).
 */
@Composable
fun SearchForHotel(
    conciergeTexts: List<Any>?, // the AI concierge's texts (the code's preview passes them); not drawn here
    isCampaignEnabled: Boolean,
    searchTitle: String,
    roomCount: Int,
    dateRange: Pair<*, *>?,
    guests: Guests,
    onAreaClick: () -> Unit,
    onDateClick: () -> Unit,
    onGuestClick: () -> Unit,
    onSearchClick: () -> Unit,
    onUndatedSearchClick: () -> Unit,
    onFilterChipClick: (BaseFilter.Filter.Standalone) -> Unit,
    onKeywordClick: () -> Unit,
    filters: ImmutableList<Any>?,
    onLoginClick: () -> Unit,
    account: UserInfo?,
    isSearchEnabled: Boolean,
    isEnabled: Boolean,
    branoNex: BranoNex?,
    onBranoNexClick: () -> Unit,
    onFilterButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    showBranoNex: Boolean = false,
) {
    var inputError by remember { mutableStateOf(false) }
    Column(modifier) {
        // A member is greeted (the bonus program's row opening its sheet); a guest gets the login card.
        if (account != null) GreetingContent(branoNex?.takeIf { showBranoNex }, account, onBranoNexClick)
        else LoginCard(onLoginClick, Modifier.fillMaxWidth().padding(bottom = TravelTheme.spacing.small3).testTag("homeLoginCard"))
        SearchInput(
            placeholderResId = R.string.areaSelectLabel,
            text = searchTitle,
            modifier = Modifier.fillMaxWidth().testTag("homeAreaInput"),
            onClick = onAreaClick,
        )
        SearchInput(
            placeholderResId = R.string.keywordSearchHint,
            text = "",
            modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.small3).testTag("homeKeywordInput"),
            onClick = onKeywordClick,
        )
        // No place yet: the panel asks for one.
        if (inputError && searchTitle.isEmpty()) TravelText(stringResource(R.string.search_input_error))
        SearchDateRoomGuestComponent(
            rooms = roomCount,
            adults = guests.nAdults,
            children = guests.getKidsCount(),
            calendarCheckInDate = dateRange?.first as LocalDate?,
            calendarCheckOutDate = dateRange?.second as LocalDate?,
            onCalendarClick = onDateClick,
            onRoomsGuestsClick = onGuestClick,
            modifier = Modifier.padding(top = TravelTheme.spacing.small3),
        )
        // The TOP page's chips (the price range first, as the code's preview and the host build them) in the code's
        // expandable chip row. Chosen: collapsed, it shows the price chip and the first four filters (and any selected
        // after them).
        val chips = filters.orEmpty().filterIsInstance<SelectableFilterChip>()
        ChipFilterFlowRow(
            chips.toImmutableList(),
            onFilterButtonClick,
            onFilterChipClick,
            4,
            isEnabled,
            Modifier.padding(top = TravelTheme.spacing.small3).testTag(HomeTag.HOME_FILTER_CHIPS),
        )
        TravelFilledButton(
            textString = stringResource(R.string.search_submit_button),
            onClick = { if (searchTitle.isEmpty()) inputError = true else onSearchClick() },
            modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium2).testTag("homeSearchButton"),
            enabled = isSearchEnabled && isEnabled,
        )
        TravelGhostButton(
            stringResource(R.string.provider_list_no_dates),
            { if (searchTitle.isEmpty()) inputError = true else onUndatedSearchClick() },
            Modifier.fillMaxWidth().testTag("homeUndatedSearchButton"),
        )
    }
}

/** The recent searches as a row of cards: a tap puts the search back into the panel, the cross deletes it. */
@Composable
fun RecentSearchSection(
    listState: LazyListState,
    searches: List<RecentSearchType>,
    onSearchClick: (RecentSearchType) -> Unit,
    modifier: Modifier = Modifier,
    onDeleteClick: (Any?) -> Unit,
) {
    LazyRow(modifier, listState, PaddingValues(horizontal = TravelTheme.spacing.medium2),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
        items(searches.size) { index ->
            RecentSearchItemContent(index, searches, onSearchClick, { onDeleteClick(searches[index]) })
        }
    }
}

/**
 * A recent search's card (named by the code's RecentSearchItemContent, declared nowhere): the code's card body
 * RecentSearchCardContent on a surface, the whole card its search's tap (chosen: 240 dp wide, the date as ISO).
 */
@Composable
fun RecentSearchCard(
    locationName: String,
    checkInDate: LocalDate,
    guestCount: Int,
    onSearchClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TravelSurface(modifier.width(240.dp).clickable { onSearchClick() }, shape = TravelTheme.radius.medium, color = TravelTheme.colors.canvasLow) {
        Column(Modifier.padding(TravelTheme.spacing.small3)) {
            RecentSearchCardContent(locationName, checkInDate, DateTimeFormatter.ISO_LOCAL_DATE, guestCount, onCloseClick)
        }
    }
}

/** The accommodations seen lately: a tap opens one, its cross deletes it; see-more opens the browsing history. */
@Composable
fun ProviderHistorySection(
    listState: LazyListState,
    histories: ImmutableList<ProviderHistoryItem>,
    onItemClick: (ProviderHistoryItem) -> Unit,
    onCardCloseClick: (Any?) -> Unit,
    onSeeMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        LazyRow(Modifier, listState, PaddingValues(horizontal = TravelTheme.spacing.medium2),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
            items(histories.size) { index ->
                ProviderHistoryCardItem(index, histories, onItemClick, { onCardCloseClick(histories[index]) })
            }
        }
        TravelGhostButton(stringResource(R.string.see_more), onSeeMoreClick, Modifier.testTag(HomeTag.HOME_PROVIDER_HISTORY_SEE_MORE_BUTTON))
    }
}

/**
 * A card of the accommodations seen lately (named by the code's ProviderHistoryCardItem, declared nowhere): the code's
 * card body ProviderHistoryCardContent3 on a surface (chosen: 280 dp wide, an 80 dp image).
 */
@Composable
fun ProviderHistoryCard(
    imageUrl: String,
    areaName: String,
    name: String,
    price: Double?,
    rating: Double,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TravelSurface(modifier.width(280.dp), shape = TravelTheme.radius.medium, color = TravelTheme.colors.canvasLow) {
        Column(Modifier.padding(TravelTheme.spacing.small3)) {
            ProviderHistoryCardContent3(imageUrl, areaName, name, price, rating, 80.dp, onClick, onCloseClick)
        }
    }
}

/** The point-up campaign's sheet: the points earned and those still to earn. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointUpModalBottomSheet(
    sheetState: SheetState,
    campaignPointUp: CampaignPointUp,
    onDismiss: () -> Unit,
    onLinkClick: (Any?) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, modifier = Modifier.testTag("homePointUpBottomSheet")) {
        Column(Modifier.padding(TravelTheme.spacing.medium2)) {
            TravelText(stringResource(jp.co.valvilio.travel.andro.R.string.point_up_campaign_default_title))
            TravelText(campaignPointUp.vestedCampaigns.toPointUpString())
            campaignPointUp.potentialCampaigns?.let { TravelText(it.toPointUpString()) }
        }
    }
}

/** HomeContent's column layout handler (kind 0): the home keeps no position of its column. */
class LayoutCallback(private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = Unit
}

/**
 * Kind 1: the service selected; kind 2: a stay of the unposted list turned off (for the list and the sheet): the
 * code's ResultCallback of the home's view model under the name HomeContent calls.
 */
internal typealias ViewModelCallback = app.search.filter.ResultCallback

/** Kind 2: the place input opens the area list; kind 1: the post-review sheet closed, after it hides. */
class MultiCallback(
    private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val e: Any?, private val kind: Int,
) : () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> { (d as (NavigationState) -> Unit)(NavigationState.FromOtherScreens); (c as SearchNavigation).clearFilters() }
            else -> (a as CoroutineScope).launch { (b as SheetState).hide() }.invokeOnCompletion { (d as MutableState<Boolean>).value = false }
        }
    }
}

/** Kind 0: the dated search, kind 1: the undated one (as SearchFormCallback): saved, then the results open. */
internal class SearchCallback(
    private val navigator: SearchNavigation,
    private val searchType: SearchType?,
    private val guests: Guests,
    private val viewModel: SearchViewModel,
    private val onNavigate: (NavigationState) -> Unit,
    private val searchConditionState: State<Any?>,
    private val dateRangeState: State<Pair<*, *>?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val type = searchType ?: return
        val dates = dateRangeState.value.takeIf { kind == 0 }
        viewModel.saveSearch(type, dates?.first as LocalDate?, dates?.second as LocalDate?, guests) {
            onNavigate(NavigationState.FromOtherScreens)
            navigator.startSearch(type, MapListState.LIST, 0)
        }
    }
}

/** Kind 0: the keyword input opens the keyword search. */
class SearchOptionCallback(
    private val kind: Int,
    private val navigator: SearchNavigation,
    private val onNavigate: (NavigationState) -> Unit,
    private val isEnabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        onNavigate(NavigationState.FromOtherScreens)
        (navigator as AppNavigator).navigator.navigate(KeywordSearchScreenDestination)
    }
}

/** Kind 2: the chip row's filter button opens the TOP page's filter list (chosen: its analytics names). */
class NavigatorCallback(private val navigator: SearchNavigation, private val kind: Int) : () -> Unit {
    override fun invoke() = navigator.openFilterPage(FilterPageType.TOP, "Top", "Top_Filter", "shop_item", false, true)
}

/** A recent search's card puts its place, guests and dates back into the panel. */
internal class RecentSearchClickCallback(
    private val onSearch: () -> Unit,
    private val viewModel: SearchViewModel,
    private val filtersState: State<Any?>,
    private val lastSearchState: State<Any?>,
    private val navigator: SearchNavigation,
    private val onNavigate: (NavigationState) -> Unit,
    private val searchConditionState: State<Any?>,
) : (RecentSearchType) -> Unit {
    override fun invoke(type: RecentSearchType) {
        val search = type.recentSearch
        viewModel.eventFlow.tryEmit(SearchType.AreaSearch(Area(search.pathId, search.areaName, null)))
        viewModel.eventFlow.tryEmit(GuestSelectionResultArgs(Guests(search.roomNum, search.adultNum, search.upClassNum,
            search.lowClassNum, search.infantWithMBNum, search.infantWithMNum, search.infantWithBNum, search.infantWithoutMBNum)))
        search.checkInDate?.let { viewModel.eventFlow.tryEmit(DateSelectionResultArgs(it, search.checkOutDate)) }
    }
}

/** A sheet closed: hidden, then its flag cleared by the code's SheetDismissLambda (kind 0 the bonus program's, kind 1 the point-up's). */
@OptIn(ExperimentalMaterial3Api::class)
class SheetDismissCallback(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val flag: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion(SheetDismissLambda(sheetState, flag, kind))
    }
}

/** The post-review sheet's banner: the review campaign's page in the tracking web view. */
class ReviewInputCallback(private val reviewInputState: State<review.responses.EntryBanner?>, private val navigator: SearchNavigation) : () -> Unit {
    override fun invoke() {
        val url = reviewInputState.value?.url ?: return
        navigator.openReview(navargs.TrackingWebViewData(url = app.ui2.UrlLoad(url)))
    }
}
