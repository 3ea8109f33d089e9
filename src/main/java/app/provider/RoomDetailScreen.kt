/*
 * Shows the detail screen for one room of a provider. RoomDetailScreen turns a destinations
 * navigator into up and navigate callbacks, and InternalRoomDetailScreen collects the view model's
 * state flows and its own screen-local state, then hands everything to a content layout. Results
 * coming back from the date, guest and vacancy calendar screens go to the view model, together
 * with the dates or guests shown now. Bookmark events drive a snackbar, and a back press clears
 * chosen guests before it leaves the screen. RoomInfoSection builds a full-size lazy list from the
 * plan list content.
 */
package app.provider

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import app.profile.models.BranoNex
import app.promotion.ui.PointBreakdownState
import app.rpc.args.BottomTabNavigator
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.SearchNavigation
import app.rpc.args.VacancyCalendarResultArgs
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import com.ramcosta.composedestinations.result.ResultRecipient
import navargs.BookingStepNavArgs
import provider.data.Plan

@OptIn(ExperimentalMaterial3Api::class, ExperimentalCoroutinesApi::class)
@Composable
internal fun InternalRoomDetailScreen(
    roomId: Long,
    providerName: String,
    roomCode: String,
    roomName: String,
    dateResultArgs: ResultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>,
    guestResultArgs: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    vacancyResultArgs: ResultRecipient<*, VacancyCalendarResultArgs>,
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    navigateUp: () -> Unit,
    navigateTo: (Direction) -> Unit,
    modifier: Modifier = Modifier,
    // Assisted creation with the identifiers of the shown room
    viewModel: RoomViewModel = hiltViewModel<RoomViewModel, RoomViewModel.Factory>(
        creationCallback = { factory -> factory.create(roomId, providerName, roomCode, roomName) }
    )
) {
    // Each collectAsState below recomposes the screen whenever its view model flow emits, so these
    // values are snapshots for the current composition pass.
    val context = LocalContext.current
    val planListState by viewModel.planListState.collectAsState()
    val bookingX by viewModel.bookingState.collectAsState()
    val stayDays by viewModel.stayDaysState.collectAsState()
    val priceSummaryState by viewModel.priceSummaryState.collectAsState()
    val memberRates by viewModel.memberRateState.collectAsState()
    // The remembered MutableState holders are passed on as objects rather than values, so the
    // content layout can both read and change them.
    val isSignInPromptShowing = remember { mutableStateOf(false) }
    val modalBottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    val userInfo by viewModel.userInfoState.collectAsState()
    val guests by viewModel.guestsState.collectAsState()
    val dateInfo by viewModel.dateInfoState.collectAsState()
    val providerInfo by viewModel.providerInfoState.collectAsState()
    // Idle is reported until the first bookmark event is emitted.
    val bookmarkResult by viewModel.bookmarkEvents
        .collectAsState(BookmarkResult.Idle)
    val screenState by viewModel.screenState.collectAsState()
    // Keyed on the view model, so the mapped flow is built once per view model and not on every
    // recomposition. mapLatest drops a conversion that is still running when a newer search
    // arrives, and null is shown until the first converted value.
    val providerDetailSearch by remember(viewModel) {
        (viewModel.searchUseCase.repository as SearchRepository)
            .providerDetailSearch
            .mapLatest { search -> viewModel.toSearchCondition(search) }
    }.collectAsState(null)
    val isFilterSheetShowing = remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the filter sheet open straight to full height, while the sheet
    // above keeps the default partial state.
    val filterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val filterSheetScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val showBookingProgress = remember { mutableStateOf(false) }
    val pendingBookingArgs = remember { mutableStateOf<BookingStepNavArgs?>(null) }

    // Guests count as chosen when the first element of the guests pair is non-null. This one flag
    // drives both the back handling below and the layout.
    val hasGuests = guests.first != null
    val branoNex = providerInfo?.branoNex

    // The strings are resolved here, during composition, because the snackbar code runs in a
    // coroutine where the composable stringResource cannot be called.
    val bookmarkAddedText = stringResource(2131886718)
    val seeBookmarksText = stringResource(2131886317)
    val bookmarkRemovedText = stringResource(2131886719)
    val bookmarkFailedText = stringResource(2131886720)

    // The current dateInfo is passed along so the view model can combine the returned dates with
    // the ones shown now; guests are passed the same way below.
    dateResultArgs.onResult { result ->
        viewModel.onDateResult(result, dateInfo)
    }
    guestResultArgs.onResult { result ->
        viewModel.onGuestResult(result, guests)
    }
    vacancyResultArgs.onResult { result ->
        viewModel.onVacancyResult(result)
    }

    // Keyed on bookmarkResult, so each new result value cancels any snackbar still running from
    // the previous value and starts a fresh one. The same value emitted again does not restart the
    // effect.
    LaunchedEffect(bookmarkResult) {
        showBookmarkSnackbar(
            result = bookmarkResult,
            snackbarHostState = snackbarHostState,
            addedMessage = bookmarkAddedText,
            actionLabel = seeBookmarksText,
            removedMessage = bookmarkRemovedText,
            failedMessage = bookmarkFailedText,
            context = context,
            bottomTabNavigator = bottomTabNavigator,
        )
    }

    // With guests chosen, the first back press only clears them and stays on the screen. The next
    // press, now with no guests, navigates up.
    BackHandler {
        if (hasGuests) {
            viewModel.clearGuests()
        } else {
            navigateUp()
        }
    }

    // The layout is wrapped in TravelTheme so the theme values it reads, such as
    // TravelTheme.spacing, resolve inside it.
    TravelTheme {
        InternalRoomDetailContentLayout(
            modifier = modifier,
            hasGuests = hasGuests,
            stayDays = stayDays,
            navigateUp = navigateUp,
            viewModel = viewModel,
            coroutineScope = coroutineScope,
            providerDetailSearch = providerDetailSearch,
            context = context,
            snackbarHostState = snackbarHostState,
            bookmarkRemovedText = bookmarkRemovedText,
            bookmarkAddedText = bookmarkAddedText,
            bookmarkFailedText = bookmarkFailedText,
            showBookingProgress = showBookingProgress,
            branoNex = branoNex,
            roomId = roomId,
            providerName = providerName,
            roomCode = roomCode,
            externalNavigator = externalNavigator,
            navigateTo = navigateTo,
            modalBottomSheetState = modalBottomSheetState,
            planListState = planListState,
            pendingBookingArgs = pendingBookingArgs,
            memberRates = memberRates,
            priceSummaryState = priceSummaryState,
            bookingX = bookingX,
            screenState = screenState,
            providerInfo = providerInfo,
            guests = guests,
            dateInfo = dateInfo,
            userInfo = userInfo,
            isSignInPromptShowing = isSignInPromptShowing,
            isFilterSheetShowing = isFilterSheetShowing,
            listState = listState,
            filterSheetState = filterSheetState,
            filterSheetScope = filterSheetScope,
        )
    }
}

/**
 * Public entry point that binds navigateUp and navigate from the destinations navigator as
 * function references, so the internal screen depends only on plain callbacks.
 */
@Composable
fun RoomDetailScreen(
    navigator: DestinationsNavigator,
    roomId: Long,
    providerName: String,
    roomCode: String,
    roomName: String,
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    dateResultArgs: ResultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>,
    guestResultArgs: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    vacancyResultArgs: ResultRecipient<*, VacancyCalendarResultArgs>,
    modifier: Modifier = Modifier,
) {
    InternalRoomDetailScreen(
        roomId = roomId,
        providerName = providerName,
        roomCode = roomCode,
        roomName = roomName,
        externalNavigator = externalNavigator,
        bottomTabNavigator = bottomTabNavigator,
        navigateUp = navigator::navigateUp,
        navigateTo = navigator::navigate,
        dateResultArgs = dateResultArgs,
        guestResultArgs = guestResultArgs,
        vacancyResultArgs = vacancyResultArgs,
        modifier = modifier,
    )
}

@Composable
fun RoomInfoSection(
    branoNex: BranoNex?,
    roomId: Long,
    providerName: String,
    roomName: String,
    roomCode: String,
    roomInfo: RoomFeatureModel,
    chipFilters: ChipFilterState,
    planSortOrder: SortOrderBasis,
    planState: PlanState,
    pointBreakdownState: PointBreakdownState,
    isDated: Boolean,
    showPoints: Boolean,
    dates: Pair<LocalDate, LocalDate>,
    guests: Guests,
    days: Duration,
    addBookmark: (providerId: Int) -> Unit,
    removeBookmark: (providerId: Int) -> Unit,
    onFilterChipClick: (BaseFilter.Filter.Standalone) -> Unit,
    onOrderingClick: () -> Unit,
    onBonusClick: () -> Unit,
    navigator: SearchNavigation,
    navigateTo: (Direction) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    onPlanDisplayed: (Plan) -> Unit,
    toBooking: (BookingStepNavArgs) -> Unit,
) {
    // The column always fills the space it is given; modifier is not a parameter here, so callers
    // cannot change that.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // PlanListContent returns a function over a LazyListScope, and calling it with this
        // column's scope adds the plan rows as this column's items. branoNex is given to it as
        // planFilter.
        PlanListContent(
            planFilter = branoNex,
            planState = planState,
            onBonusClick = onBonusClick,
            roomInfo = roomInfo,
            roomName = roomName,
            guests = guests,
            dates = dates,
            navigator = navigator,
            isDated = isDated,
            chipFilters = chipFilters,
            planSortOrder = planSortOrder,
            onFilterChipClick = onFilterChipClick,
            onOrderingClick = onOrderingClick,
            onPlanDisplayed = onPlanDisplayed,
            days = days,
            pointBreakdownState = pointBreakdownState,
            showPoints = showPoints,
            onPointInfoClick = onPointInfoClick,
            addBookmark = addBookmark,
            removeBookmark = removeBookmark,
            roomId = roomId,
            roomCode = roomCode,
            toBooking = toBooking,
            providerName = providerName,
            navigateTo = navigateTo,
        )(this)
    }
}
