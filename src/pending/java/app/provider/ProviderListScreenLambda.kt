/*
 * Holds every argument of ProviderListScreen plus five trailing ints, so the screen can be called
 * again later as a Function2 of Composer and Int. Nothing is computed when it is built. Each
 * invoke passes the captured state, callback and navigation values through untouched, so all
 * interaction logic stays in ProviderListScreen. Only the int values after the composer are
 * adjusted on the way.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.filter.ChipFilterState
import app.profile.models.BranoNex
import app.profile.models.LoginState
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.CoroutineScope
import provider.data.HometownTaxSetting
import provider.data.MobileBanner

// Re-runs ProviderListScreen with the captured arguments when its scope recomposes.
internal class ProviderListScreenLambda(
    private val searchType: SearchType,
    private val date: Pair<LocalDate, LocalDate>,
    private val duration: Duration,
    private val guests: Guests,
    private val sortOrder: SortOrderBasis,
    private val chipFilters: ChipFilterState,
    private val hasMoreResults: Boolean,
    private val selectedTab: Int,
    private val searchCondition: HometownTaxSetting,
    private val pagingState: MobileBanner,
    private val listState: BranoNex,
    private val providerListState: RoomMarker,
    private val isMapMode: Boolean,
    private val isRefreshing: Boolean,
    private val bookmarkAction: ProviderEvent,
    private val loginState: LoginState,
    private val scrollState: LazyListState,
    private val context: Context,
    private val scope: CoroutineScope,
    private val reset: () -> Unit,
    private val onBottomReached: () -> Unit,
    private val saveProviderDetailSearchCondition: (ProviderGuestPlanSearchCondition, ProviderGuestSearchCondition) -> Unit,
    private val loadPromotions: (ProviderId?) -> Unit,
    private val setDetailViewState: (ProviderDetailViewState?) -> Unit,
    private val onProviderClick: (String, String, String) -> Unit,
    private val onPlanClicked: (String, String, String, String) -> Unit,
    private val updateRecentSearchFilters: () -> Unit,
    private val deselectFilter: (Filter) -> Unit,
    private val addBookmark: (String) -> Unit,
    private val removeBookmark: (String) -> Unit,
    private val setSortType: (SortOrderBasis) -> Unit,
    private val trackAppear: (Int, Any) -> Unit,
    private val trackBookmark: (String, String, Any, Boolean) -> Unit,
    private val trackClick: (Any, Any) -> Unit,
    private val sendSalesForceTrackEvent: () -> Unit,
    private val navigateUp: () -> Unit,
    private val toReSearch: () -> Unit,
    private val toFilter: () -> Unit,
    private val toEnrollWebView: (EnrollWebViewNavArgs) -> Unit,
    private val toDefaultWebView: (ProviderWebViewNavArgs) -> Unit,
    private val toTrackingWebView: (TrackingWebViewNavArgs) -> Unit,
    private val toBookingSteps: (BookingStepNavArgs) -> Unit,
    private val toBookmark: () -> Unit,
    private val onChangeMapListState: (Int) -> Unit,
    private val onCalendarClick: () -> Unit,
    private val onRoomsGuestsClick: () -> Unit,
    private val paddingTop: Int,
    private val paddingBottom: Int,
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val spacingTop: Int,
    private val spacingBottom: Int,
) : Function2<Composer, Int, Unit> {
    // The caller's changed argument is not used: the ints sent after composer come only from the
    // captured fields. paddingTop goes in unchanged before composer, while paddingBottom,
    // paddingStart, paddingEnd, spacingTop and spacingBottom are each passed through
    // updateChangedFlags after it.
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are positional, so their order must match ProviderListScreen's parameter list
        // exactly; swapping onCalendarClick and onRoomsGuestsClick, for example, would still
        // compile, since both are () -> Unit, but would wire the wrong buttons. paddingBottom is
        // ORed with 1 first, which sets its lowest bit, so 6 becomes 7 and 7 stays 7 before
        // updateChangedFlags sees it.
        ProviderListScreen(
            searchType,
            date,
            duration,
            guests,
            sortOrder,
            chipFilters,
            hasMoreResults,
            selectedTab,
            searchCondition,
            pagingState,
            listState,
            providerListState,
            isMapMode,
            isRefreshing,
            bookmarkAction,
            loginState,
            scrollState,
            context,
            scope,
            reset,
            onBottomReached,
            saveProviderDetailSearchCondition,
            loadPromotions,
            setDetailViewState,
            onProviderClick,
            onPlanClicked,
            updateRecentSearchFilters,
            deselectFilter,
            addBookmark,
            removeBookmark,
            setSortType,
            trackAppear,
            trackBookmark,
            trackClick,
            sendSalesForceTrackEvent,
            navigateUp,
            toReSearch,
            toFilter,
            toEnrollWebView,
            toDefaultWebView,
            toTrackingWebView,
            toBookingSteps,
            toBookmark,
            onChangeMapListState,
            onCalendarClick,
            onRoomsGuestsClick,
            paddingTop,
            composer,
            updateChangedFlags(paddingBottom or 1),
            updateChangedFlags(paddingStart),
            updateChangedFlags(paddingEnd),
            updateChangedFlags(spacingTop),
            updateChangedFlags(spacingBottom),
        )
    }
}
