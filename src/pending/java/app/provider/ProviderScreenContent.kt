/*
 * Defines two ProviderScreenContent overloads, each forwarding its arguments positionally to one
 * composable. The public overload feeds ProviderTopBar and the internal one feeds
 * ProviderBasicInfoPlanCard. Kotlin picks between them by argument types, since the first
 * parameter is a String in one and a BasicInfo in the other.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promotion.ui.PointBreakdownState
import java.time.Duration
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.BasicInfo

@Composable
fun ProviderScreenContent(
    searchText: String,
    searchDate: InDateAndOutDate,
    navigateUp: Callback,
    onClicked: Callback,
    modifier: Modifier,
    searchFilterCount: ShadowData?,
    chipFilterState: ChipFilterState,
    onClickSort: () -> Unit,
    inputSearch: (String) -> Unit,
    onRefresh: Callback,
    planSortType: SortOrderBasis,
    isBackHandlerEnable: Boolean,
    searchParamGuest: Guests,
    onClickBookmark: Callback,
    onClickBack: Callback,
) {
    // navigateUp, onClicked, onRefresh, onClickBookmark and onClickBack all share the Callback
    // type, so their order must match ProviderTopBar exactly; a swap would compile and wire the
    // wrong action.
    ProviderTopBar(searchText,
        searchDate,
        navigateUp,
        onClicked,
        modifier,
        searchFilterCount,
        chipFilterState,
        onClickSort,
        inputSearch,
        onRefresh,
        planSortType,
        isBackHandlerEnable,
        searchParamGuest,
        onClickBookmark,
        onClickBack)
}

/**
 * Unlike the public overload, modifier here defaults to Modifier, so callers may leave it out.
 */
@Composable
internal fun ProviderScreenContent(
    basicInfo: BasicInfo,
    providerPlan: TopPlanToShow,
    pointBreakdownState: PointBreakdownState,
    guests: Guests,
    duration: Duration,
    dates: InDateAndOutDate,
    isNotLogin: Boolean,
    onBookmarkClicked: (Boolean) -> Unit,
    onPointInfoClick: (PointBreakdownState) -> Unit,
    navigateTo: (String) -> Unit,
    toVacancyCalendar: (Guests, Duration, InDateAndOutDate) -> Unit,
    toDefaultWebView: (String) -> Unit,
    toTrackingWebView: (String) -> Unit,
    toBooking: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // toDefaultWebView, toTrackingWebView, toBooking and navigateTo are all (String) -> Unit, so
    // their positions must line up with ProviderBasicInfoPlanCard's parameters.
    ProviderBasicInfoPlanCard(
        basicInfo,
        providerPlan,
        pointBreakdownState,
        guests,
        duration,
        dates,
        isNotLogin,
        onBookmarkClicked,
        onPointInfoClick,
        navigateTo,
        toVacancyCalendar,
        toDefaultWebView,
        toTrackingWebView,
        toBooking,
        modifier
    )
}
