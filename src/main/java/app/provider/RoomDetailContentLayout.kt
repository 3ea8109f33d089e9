package app.provider

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import androidx.compose.ui.Modifier
import app.booking.navigation.BookingStepOneScreenDestination
import app.booking.navigation.BookingStepOneScreenDestinationNavArgs
import app.profile.models.BranoNex
import app.profile.models.UserInfo
import app.promotion.ui.PointBreakdownState
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.spec.Direction
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.CoroutineScope
import navargs.BookingStepNavArgs

/**
 * The room detail screen's layout (written from its caller, InternalRoomDetailScreen): the design's
 * scaffold with the room detail's page visit, the code's header and snackbar host, and in it the code's
 * RoomDetailContent on a surface (the code's ProviderScreenContent2). A plan's booking arrow goes to
 * the navigator's booking steps; here they wait in pendingBookingArgs and open the first booking
 * step for the stay and guests shown. No first-commit file declares it or showBookmarkSnackbar, and src/pending holds
 * no body or compiled form of either (its bookmark snackbars, BookmarkActionEffect and BookmarkActionCollector2, read
 * another version's bookmark states).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InternalRoomDetailContentLayout(
    modifier: Modifier,
    hasGuests: Boolean,
    stayDays: Duration,
    navigateUp: () -> Unit,
    viewModel: RoomViewModel,
    coroutineScope: CoroutineScope,
    providerDetailSearch: ProviderDetailSearch?,
    context: Context,
    snackbarHostState: SnackbarHostState,
    bookmarkRemovedText: String,
    bookmarkAddedText: String,
    bookmarkFailedText: String,
    showBookingProgress: MutableState<Boolean>,
    branoNex: BranoNex?,
    roomId: Long,
    providerName: String,
    roomCode: String,
    externalNavigator: SearchNavigation,
    navigateTo: (Direction) -> Unit,
    modalBottomSheetState: SheetState,
    planListState: PlanState,
    pendingBookingArgs: MutableState<BookingStepNavArgs?>,
    memberRates: MemberRateData?,
    priceSummaryState: PointBreakdownState,
    bookingX: Boolean,
    screenState: RoomScreenState,
    providerInfo: RoomProviderInfo?,
    guests: Pair<Guests?, Guests>,
    dateInfo: Pair<LocalDate, LocalDate>,
    userInfo: UserInfo?,
    isSignInPromptShowing: MutableState<Boolean>,
    isFilterSheetShowing: MutableState<Boolean>,
    listState: LazyListState,
    filterSheetState: SheetState,
    filterSheetScope: CoroutineScope,
) {
    // A booking asked for while signed out waits here; the sign-in prompt shows instead.
    LaunchedEffect(pendingBookingArgs.value, userInfo) {
        val args = pendingBookingArgs.value ?: return@LaunchedEffect
        pendingBookingArgs.value = null
        showBookingProgress.value = true
        navigateTo(BookingStepOneScreenDestination(BookingStepOneScreenDestinationNavArgs(userInfo != null, args.data)))
        showBookingProgress.value = false
    }
    val bookingNavigator = remember(externalNavigator) {
        object : SearchNavigation by externalNavigator {
            // A plan with the site's booking pages goes where the code sends it (the tracked web view).
            override fun navigateToFilter(filterSetArgs: BookingStepNavArgs) {
                if (filterSetArgs.webViewData != null) externalNavigator.navigateToFilter(filterSetArgs) else pendingBookingArgs.value = filterSetArgs
            }
        }
    }
    val errorState = remember { mutableStateOf<TravelError?>(null) }
    // The code's handlers read this flag as whether the stay is dated (FilterSelectionHandler,
    // SearchFormNavigation, GuestSearchClick). The page visit is TrackingEventProvider kind 1; none
    // before the search is read, so a dated stay doesn't log an undated visit first.
    val isDated = providerDetailSearch?.checkInDate != null
    val pageVisitEvent = if (providerDetailSearch == null) ({ null }) else remember(isDated) { TrackingEventProvider(1, isDated) as () -> PageVisitEvent? }
    val titleState = rememberUpdatedState((screenState as? RoomScreenState.Loaded)?.roomName ?: viewModel.initialRoomName)
    TravelScaffold(
        modifier = modifier,
        pageVisitEvent = pageVisitEvent,
        // The code's header (RoomDetailHeaderContent: the room's name, close resets the plan list's filter
        // inheritance; chosen: the accommodation as its share state, which nothing reads while its share action,
        // NavigatorShareHeader, is declared nowhere) and snackbar host (SnackbarContent2 over RoomDetailSnackBar:
        // the bookmark texts in this layout's order; chosen: the booking-progress flag as its close-button flag).
        topBar = {
            RoomDetailHeaderContent(titleState, navigateUp, viewModel, isDated, coroutineScope, rememberUpdatedState(providerInfo),
                context, snackbarHostState).invoke(currentComposer, 0)
        },
        snackbarHost = {
            SnackbarContent2(snackbarHostState, context, showBookingProgress, bookmarkRemovedText, bookmarkAddedText,
                bookmarkFailedText).invoke(currentComposer, 0)
        },
    ) { contentPadding ->
        // The code's surface around the room content (ProviderScreenContent2).
        ProviderScreenContent2(
            contentPadding,
            branoNex,
            roomId,
            providerInfo?.basicInfo?.providerName ?: providerName,
            roomCode,
            isDated,
            bookingNavigator,
            navigateTo,
            filterSheetState,
            rememberUpdatedState(screenState),
            errorState,
            titleState,
            viewModel.chipFilters.collectAsState(),
            viewModel.planSortOrder.collectAsState(),
            rememberUpdatedState(planListState),
            rememberUpdatedState(priceSummaryState),
            rememberUpdatedState(userInfo),
            rememberUpdatedState(dateInfo),
            rememberUpdatedState(guests.second),
            rememberUpdatedState(stayDays),
            viewModel,
            isFilterSheetShowing,
            isSignInPromptShowing,
            filterSheetScope,
            listState,
            modalBottomSheetState,
            coroutineScope,
            context,
            snackbarHostState,
            showBookingProgress,
        )
    }
}

/** Shows a bookmark outcome once: a snackbar (its action opens the bookmarks' plans) or, on failure, a toast. */
internal suspend fun showBookmarkSnackbar(
    result: BookmarkResult,
    snackbarHostState: SnackbarHostState,
    addedMessage: String,
    actionLabel: String,
    removedMessage: String,
    failedMessage: String,
    context: Context,
    bottomTabNavigator: BottomTabNavigator,
) {
    when (result) {
        BookmarkResult.Added ->
            if (snackbarHostState.showSnackbar(addedMessage, actionLabel) == SnackbarResult.ActionPerformed) {
                bottomTabNavigator.navigateToFavorites()
            }
        BookmarkResult.Removed -> snackbarHostState.showSnackbar(removedMessage)
        BookmarkResult.Failed -> Toast.makeText(context, failedMessage, Toast.LENGTH_SHORT).show()
        BookmarkResult.Idle -> Unit
    }
}
