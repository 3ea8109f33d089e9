/*
 * Builds the home screen's scrolling body and its header bar in Compose. HomeContent reads every
 * State it is given while composing, so a change to any of them recomposes the part that depends
 * on it. The body shows an optional campaign banner and the service selector. Below them it shows
 * either the native hotel page or, for any other service, a web page hand-off that resets the
 * selection to hotels. The hotel page stacks the search form and, when their states carry data,
 * unposted reviews, a point-up banner, recent searches and provider history. Three modal sheets
 * follow, each opened by a flag; taps are routed to callback objects built from homeViewModel,
 * navigator and onNavigate.
 */
package jp.co.valvilio.travel.andro.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.layout.ContentScale
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import callbacks.CompositeCallback
import callbacks.DateCallback
import callbacks.FlagCallback
import callbacks.GuestCallback
import callbacks.HomeActionCallback
import callbacks.NavigatorActionCallback
import callbacks.ProviderCallback
import app.remoteconfig.CampaignBannerConfig as CampaignBanner
import app.ui2.ImageLoader as ImageLoaderType
import app.ui2.LocalHolder
import app.ui2.NetworkImage
import app.search.filter.SearchViewModel as HomeViewModel
import app.search.filter.HeaderActionsContent
import app.search.filter.RecentSearchSelectLambda
import app.search.filter.ReservationNavigationLambda
import app.search.filter.HomeHeaderSingletons
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.testtags.HomeTag
import jp.co.valvilio.travel.andro.common.extension.orFalse
import jp.co.valvilio.travel.andro.design.foundation.component.PointUpBanner
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.toPointUpString
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.profile.models.EmptyState
import app.profile.models.IdleRequest
import app.profile.models.LoggedIn
import app.profile.models.LoginState as AccountState
import app.profile.models.BranoNex
import app.profile.models.MemberPoints
import jp.co.valvilio.travel.andro.design.foundation.component.BadgeType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelBadge
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notification
import app.rpc.args.SearchNavigation as Navigator
import app.promotion.ui.BranoNexDetailBottomSheet
import provider.data.FinishedState
import provider.data.HistoryIdleState
import provider.data.HistoryState as ProviderHistoryState
import review.responses.EntryBanner as ReviewInput
import reviewui.NavigationCallback
import app.review.compose.PostReviewBottomSheet
import reviewui.StateFactory
import app.review.compose.UnpostedReviewListSection
import web.openWebPage

/**
 * The suppression covers the casts of rememberSaveable results to MutableState<Boolean>, which the
 * compiler cannot check at runtime because of type erasure.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeContent(
    paddingValues: PaddingValues,
    navigator: Navigator,
    onNavigate: (NavigationState) -> Unit,
    homeViewModel: HomeViewModel,
    bannerState: State<CampaignBanner?>,
    context: Context,
    selectedServiceState: State<HomeService>,
    accountState: State<AccountState>,
    searchType: SearchType?,
    guests: Guests,
    isEnabled: Boolean,
    recentSearchListState: LazyListState,
    providerHistoryListState: LazyListState,
    searchItemsState: State<List<Any>?>,
    dateRangeState: State<Pair<*, *>?>,
    roomCountState: State<Int>,
    filtersState: State<ImmutableList<Any>?>,
    isSearchEnabledState: State<Boolean>,
    branoNexState: State<BranoNex?>,
    showBranoNexState: State<Boolean>,
    searchConditionState: State<Any?>,
    dateSelectionState: State<Any?>,
    onSearch: () -> Unit,
    postReviewState: State<PostReviewState>,
    pointUpState: State<PointUpState>,
    recentSearchState: State<RecentSearchStates>,
    lastSearchState: State<Any?>,
    providerHistoryState: State<ProviderHistoryState>,
    isPostReviewSheetOpen: MutableState<Boolean>,
    reviewInputState: State<ReviewInput?>,
    reviewSubmitState: MutableState<Boolean>,
) {
    // The whole body scrolls as one column: fillMaxSize with the caller's padding, then
    // verticalScroll. The layout callback sits inside remember, so the modifier gets the same
    // instance on every recomposition.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .onGloballyPositioned(remember { LayoutCallback(0) })
    ) {
        // The banner is drawn only when the config exists and its isVisible is true; a null config
        // or isVisible = false both skip it.
        val banner = bannerState.value?.takeIf { it.isVisible }
        if (banner != null) {
            // FillWidth scales the image to the full width and keeps its aspect ratio. The empty
            // failure slot means nothing is drawn in the banner's place if loading fails.
            NetworkImage(
                banner.imageUrl,
                ImageLoaderType.COIL,
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = HomeActionCallback(12, context, banner))
                    .testTag("homeCampaignBanner"),
                ContentScale.FillWidth,
                failure = {},
            )
        }

        // The selector gets the current service plus a callback bound to the view model, which is
        // how a new service choice reaches selectedServiceState and recomposes the when below.
        ServiceSelector(selectedServiceState.value, ViewModelCallback(homeViewModel, 1))

        // Only HOTEL draws native content; every other entry opens a web page and switches the
        // selection back, so the hotel page is drawn again on the next recomposition.
        when (selectedServiceState.value) {
            HomeService.HOTEL -> {
                // The composition local is cast to AppCompatActivity, so this page requires an
                // AppCompatActivity host; any other host throws ClassCastException here.
                val activity = LocalHolder.defaultLocal.current as AppCompatActivity
                // Only LoggedIn yields user info; IdleRequest and EmptyState both leave account
                // null, which the search form receives as-is.
                val account = when (val state = accountState.value) {
                    IdleRequest -> null
                    is LoggedIn -> state.userInfo
                    is EmptyState -> null
                }
                // rememberSaveable keeps this flag across configuration changes, so an open sheet
                // stays open after rotation. The flag is set by the FlagCallback on the search
                // form and read at the sheet block below.
                val showBranoNexSheet = rememberSaveable(init = StateFactory(25)) as MutableState<Boolean>
                // skipPartiallyExpanded = true makes each sheet open straight to full height, with
                // no half-expanded stop.
                val branoNexSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val showPointUpSheet = rememberSaveable(init = StateFactory(26)) as MutableState<Boolean>
                val pointUpSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val postReviewSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // The scope is handed to the dismiss callbacks together with each sheet's state
                // and its flag.
                val scope = rememberCoroutineScope()

                // The sections sit in their own inner column, and the sheets are composed after
                // it, outside the section flow.
                Column {
                    val searchFormModifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = TravelTheme.spacing.medium2,
                            bottom = TravelTheme.spacing.medium3,
                            start = TravelTheme.spacing.medium2,
                            end = TravelTheme.spacing.medium2,
                        )
                    // Converting to immutable lists lets Compose treat these parameters as stable;
                    // a null state value stays null rather than becoming an empty list.
                    val searchItems = searchItemsState.value?.toImmutableList()
                    // This reads the view model's own banner config rather than bannerState. A
                    // null config, or a null isVisible, becomes false through orFalse.
                    val isCampaignEnabled = homeViewModel.campaignBannerConfig.value?.isVisible.orFalse()
                    // The title comes from the search type. For example, an AreaSearch for an area
                    // named "Kyoto" gives "Kyoto", and a LocationSearch gives its top-bar label
                    // resource. A BookmarkSearch or a null type gives an empty title.
                    val searchTitle = when (searchType) {
                        is SearchType.AreaSearch -> searchType.area.name
                        is SearchType.LocationSearch -> stringResource(searchType.topBarText.label)
                        is SearchType.KeywordSearch -> searchType.suggestion.suggestion
                        is SearchType.BookmarkSearch, null -> ""
                    }
                    // Reading each State's value here subscribes this composition to it, so a
                    // change in dates, rooms, filters or the search-enabled flag recomposes the
                    // form.
                    val dateRange = dateRangeState.value
                    val roomCount = roomCountState.value
                    val filters = filtersState.value?.toImmutableList()
                    val isSearchEnabled = isSearchEnabledState.value
                    val branoNex = branoNexState.value
                    val showBranoNex = showBranoNexState.value

                    // The arguments are positional, so their order must match SearchForHotel's
                    // parameter list exactly. The two SearchCallback instances differ only in
                    // their final number.
                    SearchForHotel(
                        searchItems,
                        isCampaignEnabled,
                        searchTitle,
                        roomCount,
                        dateRange,
                        guests,
                        MultiCallback(homeViewModel, searchType, navigator, onNavigate, searchConditionState, 2),
                        DateCallback(navigator, onNavigate, dateRangeState, dateSelectionState, 2),
                        GuestCallback(navigator, guests, onNavigate, 4),
                        SearchCallback(
                            navigator, searchType, guests, homeViewModel, onNavigate,
                            searchConditionState, dateRangeState, 0
                        ),
                        SearchCallback(
                            navigator, searchType, guests, homeViewModel, onNavigate,
                            searchConditionState, dateRangeState, 1
                        ),
                        CompositeCallback(1, onSearch, homeViewModel, navigator, onNavigate),
                        SearchOptionCallback(0, navigator, onNavigate, isEnabled),
                        filters,
                        HomeActionCallback(14, homeViewModel, activity),
                        account,
                        isSearchEnabled,
                        isEnabled,
                        branoNex,
                        remember(showBranoNexSheet) { FlagCallback(showBranoNexSheet, 9) },
                        NavigatorCallback(navigator, 2),
                        searchFormModifier,
                        showBranoNex,
                    )

                    // Loading draws nothing. Loaded draws the section only when the unposted list
                    // is non-empty, and the divider is drawn with it so no stray divider is left.
                    when (postReviewState.value) {
                        is PostReviewState.Loading -> Unit
                        is PostReviewState.Loaded -> {
                            // The value is read and cast again rather than bound in the when
                            // subject; the branch guarantees it is Loaded in this composition.
                            val reviews = (postReviewState.value as PostReviewState.Loaded).reviews
                            if (reviews.unpostedReviewList.isNotEmpty()) {
                                SectionDivider()
                                UnpostedReviewListSection(
                                    reviews.unpostedReviewList.toImmutableList(),
                                    ViewModelCallback(homeViewModel, 2),
                                    ReservationNavigationLambda(navigator),
                                )
                            }
                        }
                    }

                    // Idle and Loading draw nothing; a Finished state with a null campaignPointUp
                    // also draws nothing.
                    when (pointUpState.value) {
                        PointUpState.Idle -> Unit
                        is PointUpState.Loading -> Unit
                        is PointUpState.Finished -> {
                            val campaignPointUp = (pointUpState.value as PointUpState.Finished).campaignPointUp
                            if (campaignPointUp != null) {
                                SectionDivider()
                                val vestedPoints = campaignPointUp.vestedCampaigns.toPointUpString()
                                // Whenever campaignPointUp is present, its potentialCampaigns must
                                // be non-null, or requireNotNull throws IllegalArgumentException
                                // during composition.
                                val potentialPoints =
                                    requireNotNull(campaignPointUp.potentialCampaigns).toPointUpString()
                                // The FlagCallback is remembered per flag instance, so a banner
                                // tap sets showPointUpSheet and opens the sheet further down.
                                PointUpBanner(
                                    vestedPoints,
                                    potentialPoints,
                                    Modifier
                                        .padding(TravelTheme.spacing.medium2)
                                        .testTag("homePointUpBanner"),
                                    remember(showPointUpSheet) { FlagCallback(showPointUpSheet, 10) },
                                )
                            }
                        }
                    }

                    // Only a Finished state with at least one search draws the section; Loading
                    // draws nothing.
                    when (recentSearchState.value) {
                        is RecentSearchStates.Finished -> {
                            if ((recentSearchState.value as RecentSearchStates.Finished).searches.isNotEmpty()) {
                                SectionDivider()
                                val recentSearchModifier = Modifier
                                    .padding(vertical = TravelTheme.spacing.medium3)
                                    .testTag("homeRecentSearchSection")
                                // The searches and the list scroll state are passed separately, so
                                // the caller-owned recentSearchListState keeps its scroll position
                                // across recompositions.
                                val searches = (recentSearchState.value as RecentSearchStates.Finished).searches
                                RecentSearchSection(
                                    recentSearchListState,
                                    searches,
                                    RecentSearchClickCallback(
                                        onSearch, homeViewModel, filtersState, lastSearchState,
                                        navigator, onNavigate, searchConditionState
                                    ),
                                    recentSearchModifier,
                                    RecentSearchSelectLambda(onSearch, homeViewModel, 0),
                                )
                            }
                        }
                        RecentSearchStates.Loading -> Unit
                    }

                    // Binding the state in the when subject lets providerHistory smart-cast to
                    // FinishedState; HistoryIdleState draws nothing.
                    when (val providerHistory = providerHistoryState.value) {
                        is FinishedState -> {
                            if (providerHistory.histories.isNotEmpty()) {
                                SectionDivider()
                                val providerHistoryModifier = Modifier
                                    .padding(vertical = TravelTheme.spacing.medium3)
                                    .testTag("homeProviderHistorySection")
                                ProviderHistorySection(
                                    providerHistoryListState,
                                    providerHistory.histories.toImmutableList(),
                                    ProviderCallback(homeViewModel, navigator, onNavigate, 5),
                                    RecentSearchSelectLambda(onSearch, homeViewModel, 1),
                                    HomeActionCallback(13, navigator, onNavigate),
                                    providerHistoryModifier,
                                )
                                // This section is the only one followed by a trailing divider as
                                // well as a leading one.
                                SectionDivider()
                            }
                        }
                        HistoryIdleState -> Unit
                    }
                }

                // The sheet needs both its flag and detail data. If the flag is true while
                // branoNexState is null, nothing is drawn and the flag stays set.
                if (showBranoNexSheet.value && branoNexState.value != null) {
                    // requireNotNull cannot fail here, because the condition above checked the
                    // same state value in this composition.
                    val detail = requireNotNull(branoNexState.value)
                    BranoNexDetailBottomSheet(
                        branoNexSheetState,
                        detail.bonusLevel,
                        detail.boostedLevel,
                        detail.bookingCount,
                        detail.bonusPointRate,
                        detail.boostedPointRate,
                        detail.boostedReason,
                        detail.boostedEndDate,
                        detail.link,
                        detail.isBoosted,
                        detail.bonusImage?.branoNexImage,
                        detail.bonusMinPointRate,
                        detail.bonusMaxPointRate,
                        detail.boostedMinPointRate,
                        detail.boostedMaxPointRate,
                        NavigatorActionCallback(navigator, 14),
                        SheetDismissCallback(scope, branoNexSheetState, showBranoNexSheet, 0),
                    )
                }

                // The safe cast yields null for every state except Finished, so the sheet shows
                // only when a point-up campaign exists and the flag is set.
                val pointUpCampaign = (pointUpState.value as? PointUpState.Finished)?.campaignPointUp
                if (showPointUpSheet.value && pointUpCampaign != null) {
                    PointUpModalBottomSheet(
                        pointUpSheetState,
                        pointUpCampaign,
                        SheetDismissCallback(scope, pointUpSheetState, showPointUpSheet, 1),
                        NavigationCallback(6, navigator, onNavigate),
                    )
                }

                // The caller owns this flag. The sheet uses only the first entry of
                // unpostedReviewModal and needs both its provider and its reservation; if either
                // is missing, nothing is shown.
                if (isPostReviewSheetOpen.value) {
                    val unpostedReview = (postReviewState.value as? PostReviewState.Loaded)
                        ?.reviews
                        ?.unpostedReviewModal
                        ?.firstOrNull()
                    val hotel = unpostedReview?.provider
                    val stay = unpostedReview?.reservation
                    if (hotel != null && stay != null) {
                        // A null hotel name becomes an empty string, and a null thumbnail URL
                        // becomes an empty string through orEmpty.
                        val hotelName = hotel.name ?: ""
                        // The reservation must carry both a check-in and a check-out date; a null
                        // one throws IllegalArgumentException while composing the sheet.
                        val checkIn = requireNotNull(stay.checkInDate)
                        val checkOut = requireNotNull(stay.checkOutDate)
                        // The value passed on is the review input's imagePath, which is null until
                        // reviewInputState holds an input.
                        val comment = reviewInputState.value?.imagePath
                        // The close callback receives the scope, the sheet state, the reservation
                        // and both caller-owned flags, isPostReviewSheetOpen and
                        // reviewSubmitState; the submit callback receives the reservation, hotel
                        // and reviewSubmitState.
                        PostReviewBottomSheet(
                            postReviewSheetState,
                            hotelName,
                            hotel.thumbnailUrl.orEmpty(),
                            checkIn,
                            checkOut,
                            comment,
                            ReviewInputCallback(reviewInputState, navigator),
                            MultiCallback(scope, postReviewSheetState, stay, isPostReviewSheetOpen, reviewSubmitState, 1),
                            CompositeCallback(2, stay, navigator, hotel, reviewSubmitState),
                        )
                    }
                }
            }

            // Other services open as a web page; the selection then returns to hotels.
            HomeService.DP -> {
                // Each branch below repeats the same three steps for its own HomeService entry,
                // with only the NavigatorActionCallback number changing from entry to entry.
                val service = HomeService.DP
                // The page title comes from the entry's string resource and the address from its
                // url. The call runs during composition, so it fires on every composition that
                // lands in this branch.
                openWebPage(stringResource(service.titleResId), service.url, NavigatorActionCallback(navigator, 17))
                // Navigation is reset to Initial before the selection changes back, so the next
                // composition starts from the hotel page in its initial state.
                onNavigate(NavigationState.Initial)
                // Switching the selection to HOTEL makes the when above pick the hotel branch on
                // recomposition, which stops this branch from opening the page again.
                homeViewModel.setSearchType(HomeService.HOTEL)
            }

            HomeService.RENTAL_CAR -> {
                val service = HomeService.RENTAL_CAR
                // Same sequence as the DP branch, for RENTAL_CAR with callback number 18.
                openWebPage(stringResource(service.titleResId), service.url, NavigatorActionCallback(navigator, 18))
                onNavigate(NavigationState.Initial)
                homeViewModel.setSearchType(HomeService.HOTEL)
            }

            HomeService.BUS -> {
                val service = HomeService.BUS
                // Same sequence, for BUS with callback number 7.
                openWebPage(stringResource(service.titleResId), service.url, NavigatorActionCallback(navigator, 7))
                onNavigate(NavigationState.Initial)
                homeViewModel.setSearchType(HomeService.HOTEL)
            }

            HomeService.DAY_TRIP -> {
                val service = HomeService.DAY_TRIP
                // Same sequence, for DAY_TRIP with callback number 8.
                openWebPage(stringResource(service.titleResId), service.url, NavigatorActionCallback(navigator, 8))
                onNavigate(NavigationState.Initial)
                homeViewModel.setSearchType(HomeService.HOTEL)
            }

            HomeService.OVERSEAS_DP -> {
                val service = HomeService.OVERSEAS_DP
                // Same sequence, for OVERSEAS_DP with callback number 9.
                openWebPage(stringResource(service.titleResId), service.url, NavigatorActionCallback(navigator, 9))
                onNavigate(NavigationState.Initial)
                homeViewModel.setSearchType(HomeService.HOTEL)
            }

            HomeService.OVERSEAS_FLIGHT -> {
                val service = HomeService.OVERSEAS_FLIGHT
                // Same sequence, for OVERSEAS_FLIGHT with callback number 10.
                openWebPage(stringResource(service.titleResId), service.url, NavigatorActionCallback(navigator, 10))
                onNavigate(NavigationState.Initial)
                homeViewModel.setSearchType(HomeService.HOTEL)
            }

            HomeService.OVERSEAS_HOTEL -> {
                val service = HomeService.OVERSEAS_HOTEL
                // Same sequence, for OVERSEAS_HOTEL with callback number 11.
                openWebPage(stringResource(service.titleResId), service.url, NavigatorActionCallback(navigator, 11))
                onNavigate(NavigationState.Initial)
                homeViewModel.setSearchType(HomeService.HOTEL)
            }

            HomeService.EXPERIENCE -> {
                val service = HomeService.EXPERIENCE
                // Same sequence, for EXPERIENCE with callback number 12.
                openWebPage(stringResource(service.titleResId), service.url, NavigatorActionCallback(navigator, 12))
                onNavigate(NavigationState.Initial)
                homeViewModel.setSearchType(HomeService.HOTEL)
            }

            HomeService.CAMP_SITE -> {
                val service = HomeService.CAMP_SITE
                // Same sequence, for CAMP_SITE with callback number 13.
                openWebPage(stringResource(service.titleResId), service.url, NavigatorActionCallback(navigator, 13))
                onNavigate(NavigationState.Initial)
                homeViewModel.setSearchType(HomeService.HOTEL)
            }
        }
    }
}

/**
 * The home's top bar (written from its callers, the compiled HomeTopBarBinder and HomeTopBarPreviewContent, and its
 * slot forms): the app's logo as the header's title, then the code's HeaderActionsContent, the member's points (when
 * signed in) and the notices' bell with its unread badge; a tap on the bell opens them.
 */
@Composable
fun HomeTopBar(badgeType: BadgeType, memberPoints: MemberPoints?, onBellClick: () -> Unit, modifier: Modifier = Modifier) {
    // The test tag is chained onto the caller's modifier, so the caller's own modifiers are kept.
    // HeaderActionsContent returns a composable lambda, which is then called with the header's
    // content scope as its receiver.
    TravelHeader(
        HeaderTitle.Custom(content = HomeHeaderSingletons.appLogo),
        modifier.testTag(HomeTag.HOME_HEADER_AREA),
        content = { HeaderActionsContent(memberPoints, onBellClick, badgeType)(this) },
    )
}
