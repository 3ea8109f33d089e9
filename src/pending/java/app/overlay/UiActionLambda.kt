/*
 * Packs a UI event handler into one no-argument function object: a case index picks which of
 * fourteen actions invoke runs, and up to five captured values supply its arguments. Callers build
 * it through one of three constructors that place the arguments into capture1 to capture5. invoke
 * then casts each slot to the type its branch expects, so a mismatched or null slot fails with an
 * exception when the action fires, not at construction. Several branches start a coroutine and
 * chain a follow-up through invokeOnCompletion, others write Compose state, and the clipboard
 * branches hand a snackbar action to copyToClipboard.
 */
package app.overlay

import android.content.Context
import app.bookmark.BookmarkSearchViewModel
import app.bookmark.SaveSearchAndSort
import app.bookmark.writeIntState
import app.closures.LambdaDispatcher
import app.destination.AreaResult
import app.destination.EmptyReviewContent
import app.destination.ErrorNode
import app.destination.NavigationAction
import app.destination.NonRootNode
import app.destination.RootNode
import app.destination.SearchAreaViewModel
import app.destination.setIntState
import app.events.CallbackDispatcher
import app.network.headers.FeatureFlags
import app.provider.ShowSnackBarAction
import app.review.ui.ReviewRefreshCoroutine
import app.review.ui2.ReviewSuspendAction
import app.reservation.data.Booking
import app.reservation.data.Booking3
import app.reservation.data.CarBooking
import app.reservation.data.DpBooking
import app.rpc.args.SearchNavigation
import app.search.filter.SearchViewModel
import app.search.filter.SheetAwaitLambda3
import app.ui.dispatch.MultiActionLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.location.LocationSettingsRequest
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import jp.co.valvilio.travel.andro.home.ui.submitSearchByType
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.RecentSearch
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import review.responses.ReviewReservation
import java.time.LocalDate

class UiActionLambda : () -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 12 have their own branches, and any other value
     * falls to the last branch, the DpBooking copy.
     */
    val caseIndex: Int
    /**
     * The five slots are untyped, and what each holds depends on caseIndex: for example, capture1
     * is a CoroutineScope in case 1 but a RecentSearch in case 3.
     */
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?
    val capture4: Any?
    val capture5: Any?

    constructor(
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        capture4: Any?,
        capture5: Any?,
        caseIndex: Int,
    ) {
        // Stores every argument in the slot of the same name, so callers pass captures in slot
        // order.
        this.caseIndex = caseIndex
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
        this.capture5 = capture5
    }

    // The callback and the state come after the other captures but fill the second and last slots.
    constructor(
        capture1: Any?,
        capture3: Any?,
        capture4: Any?,
        capture2: Function1<*, *>,
        capture5: State<*>,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.capture1 = capture1
        this.capture3 = capture3
        this.capture4 = capture4
        this.capture2 = capture2
        this.capture5 = capture5
    }

    /**
     * Takes no case index: this constructor always builds case 6, the checkbox toggle, and its
     * parameter types match what that branch casts each slot to.
     */
    constructor(
        capture2: Function1<*, *>,
        capture3: Function1<*, *>,
        capture1: MutableState<*>,
        capture4: MutableIntState,
        capture5: MutableIntState,
    ) {
        this.caseIndex = 6
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture1 = capture1
        this.capture4 = capture4
        this.capture5 = capture5
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        // Wraps each callback in a Filter tagged 0 to 3 and sets the same instance on both
        // objects. The renderer read from h must be a C8.i_2, or the cast throws after the manager
        // already holds the first listener.
        0 -> {
            // Each callback goes to the manager and to its renderer.
            val listener = Filter(0, capture2 as Function1<*, *>)
            val clusterManager = capture1 as A8.d_2
            clusterManager.p = listener
            val renderer = clusterManager.h
            (renderer as C8.i_2).p = listener
            val secondListener = Filter(1, capture3 as Function1<*, *>)
            clusterManager.m = secondListener
            renderer.q = secondListener
            val thirdListener = Filter(2, capture4 as Function1<*, *>)
            clusterManager.n = thirdListener
            renderer.r = thirdListener
            val fourthListener = Filter(3, capture5 as Function1<*, *>)
            clusterManager.o = fourthListener
            renderer.s = fourthListener
            Unit
        }
        1 -> {
            val scope = capture1 as CoroutineScope
            val reviewSheetState = capture2 as X.s5_2
            val reservation = capture3 as ReviewReservation
            val showReviewBottomSheet = capture4 as MutableState<Boolean>
            val disablePostReviewModalId = capture5 as MutableState<*>
            // invokeOnCompletion runs the case-3 follow-up once the sheet coroutine ends, whether
            // it finished, failed or was cancelled. The sheet state, reservation and both
            // MutableStates reach it in every outcome.
            scope.launch(block = SheetAwaitLambda3(reviewSheetState, null)).invokeOnCompletion(
                MultiActionLambda(3, reviewSheetState, reservation, showReviewBottomSheet, disablePostReviewModalId)
            )
            Unit
        }
        2 -> {
            val navigator = capture4 as SearchNavigation
            val setNavState = capture2 as (NavigationState) -> Unit
            val highlightedAreas = capture5 as State<List<Area>>
            // The highlighted areas are read once, at call time, so onAreaSelected gets the list
            // as it stands when the action fires. Filters are then cleared and navigation reset to
            // Initial, in that order.
            val value = highlightedAreas.value
            (capture1 as SearchViewModel).onAreaSelected(capture3 as SearchType, value)
            navigator.clearFilters()
            setNavState(NavigationState.Initial)
            Unit
        }
        3 -> {
            val item = capture1 as RecentSearch
            val navigator = capture3 as SearchNavigation
            val setNavState = capture2 as (NavigationState) -> Unit
            val highlightedAreas = capture5 as State<List<Area>>
            // Rebuilds an area search from the stored recent search. The area comes from pathId
            // and areaName with a null third field, and the eight stored guest counts are passed
            // in Guests order. The current highlighted areas go along with the stored dates.
            submitSearchByType(
                navigator,
                SearchType.AreaSearch(
                    Area(item.pathId, item.areaName, null)
                ),
                highlightedAreas.value,
                item.checkInDate,
                item.checkOutDate,
                Guests(
                    item.roomNum, item.adultNum, item.upClassNum, item.lowClassNum,
                    item.infantWithMBNum, item.infantWithMNum, item.infantWithBNum,
                    item.infantWithoutMBNum),
                false,
                capture4 as SearchViewModel, setNavState)
            Unit
        }
        4 -> {
            val coroutineScope = capture1 as CoroutineScope
            val sheetState = capture2 as X.s5_2
            val uiState = capture3 as ReportReviewUiState
            val externalNavigator = capture4 as SearchNavigation
            val showReviewBottomSheet = capture5 as MutableState<Boolean>
            // Same launch-then-follow-up shape as case 1, but with ReviewRefreshCoroutine and
            // follow-up case 4, which carries the navigator instead of a reservation.
            coroutineScope.launch(block = ReviewRefreshCoroutine(sheetState, null))
                .invokeOnCompletion(MultiActionLambda(4, sheetState, uiState, externalNavigator, showReviewBottomSheet))
            Unit
        }
        5 -> {
            val popBack = capture1 as NavigationAction
            val pagerState = capture3 as H.W_2
            val areaState = capture4 as State<AreaResult>
            val currentPage = capture5 as MutableIntState
            val areaResult = areaState.value
            // ErrorNode, EmptyReviewContent and RootNode leave the screen through popBack. Only
            // NonRootNode steps up one layer, and any other AreaResult subtype throws
            // NoWhenBranchMatchedException.
            if (areaResult !is ErrorNode && areaResult !is EmptyReviewContent && areaResult !is RootNode) {
                if (areaResult !is NonRootNode) throw NoWhenBranchMatchedException()
                val areaSearchViewModel = capture2 as SearchAreaViewModel
                (areaSearchViewModel.dataSource.repository as SearchRepository).popLayer()
                areaSearchViewModel.loadAreas()
                // The page moves back by one from what pagerState.i() returns, e.g. 2 gives 1.
                currentPage.setIntState(pagerState.i() - 1)
            } else {
                popBack.invoke()
            }
            Unit
        }
        6 -> {
            val isShowCheckedBoxClicked = capture2 as (Boolean) -> Unit
            val setCurrentSelectedNum = capture3 as (Int) -> Unit
            val isShowCheckedBox = capture1 as MutableState<Boolean>
            val selectedMaxNum = capture4 as MutableIntState
            val currentSelectedNum = capture5 as MutableIntState
            // Toggles first, so the callback gets the new value: false becomes true and true is
            // passed. The selected count is then reset to selectedMaxNum in either direction, e.g.
            // a max of 5 sets currentSelectedNum to 5 and reports 5.
            isShowCheckedBox.value = !isShowCheckedBox.value
            isShowCheckedBoxClicked.invoke(isShowCheckedBox.value)
            currentSelectedNum.writeIntState(selectedMaxNum.intValue)
            setCurrentSelectedNum.invoke(currentSelectedNum.intValue)
            Unit
        }
        7 -> {
            val providerIds = capture2 as String
            val externalNavigator = capture3 as SearchNavigation
            val dates = capture4 as State<Pair<LocalDate, LocalDate>>
            val guestsState = capture5 as State<Guests>
            val afterSaved = LambdaDispatcher(19, externalNavigator, providerIds)
            // Dates and guests are read from their State once here, so later changes do not affect
            // a save already launched.
            val startDate = dates.value.first
            val endDate = dates.value.second
            val guests = guestsState.value
            val bookmarkSearchViewModel = capture1 as BookmarkSearchViewModel
            // Runs in viewModelScope, so the save is cancelled if the view model is cleared.
            // afterSaved, a case-19 LambdaDispatcher holding the navigator and provider ids, is
            // handed to the save.
            bookmarkSearchViewModel.viewModelScope.launch(
                block = SaveSearchAndSort(bookmarkSearchViewModel, startDate, endDate, guests, providerIds, afterSaved, null)
            )
            Unit
        }
        8 -> {
            val client = capture1 as n7.d_2
            val builder = capture2 as O2.c_2
            val scope = capture3 as CoroutineScope
            val context = capture4 as Context
            val hostState = capture5 as X.L6_2
            // The request is built from builder.e with both flags false. The resulting task gets a
            // case-13 CallbackDispatcher listener and is returned to the caller, making this the
            // only branch whose result is not Unit.
            val task = client.d(LocationSettingsRequest(builder.e, false, false))
            val listener = CallbackDispatcher(scope, context, hostState, 13)
            task.d(D7.l_2.a, listener)
            task
        }
        9 -> {
            val coroutineScope = capture1 as CoroutineScope
            // Unlike case 4, the callback sits in capture2 and the sheet state in capture3.
            // Follow-up case 14 gets the sheet state, ui state, callback and report-sheet flag.
            val sheetState = capture3 as X.s5_2
            val uiState = capture4 as ReportReviewUiState
            val toMyReviewPage = capture2 as Function1<*, *>
            val showReportBottomSheet = capture5 as MutableState<Boolean>
            coroutineScope.launch(block = ReviewSuspendAction(sheetState, null))
                .invokeOnCompletion(MultiActionLambda(14, sheetState, uiState, toMyReviewPage, showReportBottomSheet))
            Unit
        }
        10 -> {
            val clipboardManager = capture1 as M0.B0_2
            val booking = capture2 as Booking3
            val coroutineScope = capture3 as CoroutineScope
            val snackBarHostState = capture4 as X.L6_2
            val copyMsg = capture5 as String
            // Cases 10, 12 and the last branch differ only in the booking type read and the
            // trailing number passed to ShowSnackBarAction: 3, 9 and 10.
            val onCopied = ShowSnackBarAction(coroutineScope, snackBarHostState, copyMsg, 3)
            FeatureFlags.copyToClipboard(clipboardManager, booking.bookingId, onCopied)
            Unit
        }
        11 -> {
            val carBooking = capture1 as CarBooking
            val context = capture2 as Context
            val coroutineScope = capture3 as CoroutineScope
            val clipboardManager = capture4 as M0.B0_2
            val hostState = capture5 as X.L6_2
            val tel = carBooking.returnOfficeTel
            // A null or empty return office number does nothing. Otherwise the number goes, with
            // the context, scope, clipboard manager and host state, to F1_2.h.
            if (tel != null && tel.length != 0) {
                F1_2.h(context, tel, coroutineScope, clipboardManager, hostState)
            }
            Unit
        }
        12 -> {
            val clipboardManager = capture1 as M0.B0_2
            val reservationInfo = capture2 as Booking
            val coroutineScope = capture3 as CoroutineScope
            val hostState = capture4 as X.L6_2
            val copyMsg = capture5 as String
            // bookingId is converted with toString here, whereas the other two copy branches pass
            // it unchanged.
            FeatureFlags.copyToClipboard(
                clipboardManager,
                reservationInfo.bookingId.toString(),
                ShowSnackBarAction(coroutineScope, hostState, copyMsg, 9)
            )
            Unit
        }
        else -> {
            // Any caseIndex outside 0 to 12, negative values included, ends here and expects a
            // DpBooking in capture2.
            val clipboardManager = capture1 as M0.B0_2
            val dpBookingInfo = capture2 as DpBooking
            val coroutineScope = capture3 as CoroutineScope
            val hostState = capture4 as X.L6_2
            val copyMsg = capture5 as String
            val onCopied = ShowSnackBarAction(coroutineScope, hostState, copyMsg, 10)
            FeatureFlags.copyToClipboard(clipboardManager, dpBookingInfo.bookingId, onCopied)
            Unit
        }
    }
}
