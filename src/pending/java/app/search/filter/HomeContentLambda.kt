package app.search.filter

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.home.ui.HomeContent
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType

/**
 * Scaffold content: a TravelSurface that hosts the home content with the given inner padding.
 */
class HomeContentLambda(
    private val navigator: SearchNavigation,
    private val onSearchTypeChanged: (SearchType) -> Unit,
    private val homeViewModel: SearchViewModel,
    private val airportState: State<Any?>,
    private val context: Context,
    private val keywordState: State<Any?>,
    private val selectedDateState: State<Any?>,
    private val searchType: SearchType,
    private val guests: Guests,
    private val isLoading: Boolean,
    private val startDatePicker: LazyListState,
    private val endDatePicker: LazyListState,
    private val pendingState: State<Any?>,
    private val reservationIdState: State<Any?>,
    private val roomCountState: State<Any?>,
    private val adultCountState: State<Any?>,
    private val childCountState: State<Any?>,
    private val infantCountState: State<Any?>,
    private val stationState: State<Any?>,
    private val onsenState: State<Any?>,
    private val keywordTextState: State<Any?>,
    private val onSearchClick: () -> Unit,
    private val errorState: State<Any?>,
    private val loadingFlagState: State<Any?>,
    private val dateRangeState: State<Any?>,
    private val guestCountState: State<Any?>,
    private val roomState: State<Any?>,
    private val scrollState: MutableState<Any?>,
    private val visibleState: State<Any?>,
    private val focusState: MutableState<Any?>,
) {
    /**
     * searchType, guests and isLoading are plain values fixed when this object is built, so they
     * change only with a new instance. The State fields are handed over as State objects and not
     * read here, so their updates are observed wherever they are read.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // innerPadding is not applied to the surface itself; it is only forwarded to HomeContent.
        TravelSurface {
            // Several names change here: errorState becomes error, loadingFlagState becomes
            // isLoadingTop, scrollState becomes scrollOffsetState, visibleState becomes
            // hasScrolledEnough and focusState becomes isSearchBarFocused. Only the scroll and
            // focus states are mutable.
            HomeContent(
                innerPadding = innerPadding,
                navigator = navigator,
                onSearchTypeChanged = onSearchTypeChanged,
                homeViewModel = homeViewModel,
                airportState = airportState,
                context = context,
                keywordState = keywordState,
                selectedDateState = selectedDateState,
                searchType = searchType,
                guests = guests,
                isLoading = isLoading,
                startDatePicker = startDatePicker,
                endDatePicker = endDatePicker,
                pendingState = pendingState,
                reservationIdState = reservationIdState,
                roomCountState = roomCountState,
                adultCountState = adultCountState,
                childCountState = childCountState,
                infantCountState = infantCountState,
                stationState = stationState,
                onsenState = onsenState,
                keywordTextState = keywordTextState,
                onSearchClick = onSearchClick,
                error = errorState,
                isLoadingTop = loadingFlagState,
                dateRangeState = dateRangeState,
                guestCountState = guestCountState,
                roomState = roomState,
                scrollOffsetState = scrollState,
                hasScrolledEnough = visibleState,
                isSearchBarFocused = focusState
            )
        }
    }
}
