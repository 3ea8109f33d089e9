package callbacks

import analytics.support.BannerClickEvent
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.remoteconfig.CampaignBannerConfig
import app.rpc.args.SearchNavigation
import app.search.filter.SearchViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.search.filter.LoginOpenLogger
import app.search.filter.StandaloneFilterHandler
import kotlinx.coroutines.launch
import java.time.LocalDate
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import navargs.DateSelectionData
import navargs.DefaultWebViewData
import navargs.GuestSelectionData
import navargs.PostNewReviewArgs
import provider.data.ProviderDetailTab
import provider.data.ProviderHistoryItem
import review.responses.ReviewProvider
import review.responses.ReviewReservation

// The home tab's handlers that HomeContent names and no file declares, written from HomeContent (their one caller).

/**
 * Kind 1: a TOP chip tapped: the price chip opens the price range screen with its range, a filter is selected or
 * cleared on the TOP page (the code's StandaloneFilterHandler); kind 2: a star of the post-review sheet opens
 * post review.
 */
class CompositeCallback(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?) :
    (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind == 2) {
            val stay = a as ReviewReservation
            (b as SearchNavigation).openPlanDetail(PostNewReviewArgs(value as Int, (c as ReviewProvider).id, stay.reservationId.orEmpty()))
        } else if (value is BaseFilter.Filter.Standalone.PriceRange) {
            (d as (NavigationState) -> Unit)(NavigationState.FromTopFilterPage)
            (c as SearchNavigation).openMapAt(value.minPrice, value.maxPrice)
        } else {
            val viewModel = b as SearchViewModel
            viewModel.viewModelScope.launch { viewModel.StandaloneFilterHandler(value as BaseFilter.Filter.Standalone.Generic) }
        }
    }
}

/** The dates open the date picker with the panel's stay. */
class DateCallback(
    private val navigator: SearchNavigation,
    private val onNavigate: (NavigationState) -> Unit,
    private val dateRangeState: State<Pair<*, *>?>,
    private val dateSelectionState: State<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val dates = dateRangeState.value
        onNavigate(NavigationState.FromOtherScreens)
        navigator.openCustomFilter(DateSelectionData(dates?.first as LocalDate?, dates?.second as LocalDate?, "home", "top", "home"))
    }
}

/** The rooms and guests open the guest picker with the panel's guests. */
class GuestCallback(
    private val navigator: SearchNavigation,
    private val guests: Guests,
    private val onNavigate: (NavigationState) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onNavigate(NavigationState.FromOtherScreens)
        navigator.navigateToMap(GuestSelectionData(guests, "home", "top", "home"))
    }
}

/** A sheet's flag set: the sheet opens (kind 9 the bonus program's, kind 10 the point-up's). */
class FlagCallback(private val flag: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}

/**
 * Kind 12: the campaign banner opens its page in the browser; kind 13: the seen accommodations' see-more opens the
 * browsing history; kind 14: a guest's login card opens the login (the merged LambdaDispatcher's kind 14, the code's
 * LoginOpenLogger in the view model's scope).
 */
internal class HomeActionCallback(private val kind: Int, private val a: Any?, private val b: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            12 -> {
                // The click is logged before the browser opens (the merged LambdaDispatcher's kind 12).
                AnalyticsManager.log(BannerClickEvent("click"))
                (b as CampaignBannerConfig).url.takeIf { it.isNotBlank() }?.let { (a as Context).openUrlInDefaultBrowser(it) }
            }
            13 -> {
                // Kind 13 as the merged LambdaDispatcher's: the navigator's reset, then the state back to Initial.
                (a as SearchNavigation).reset()
                (b as (NavigationState) -> Unit)(NavigationState.Initial)
            }
            else -> (a as SearchViewModel).viewModelScope.launch { LoginOpenLogger(a, b as AppCompatActivity).run() }
        }
    }
}

/** A web page (a service of the selector, the bonus program's link) opens in the app's web view. */
class NavigatorActionCallback(private val navigator: SearchNavigation, private val kind: Int) : (DefaultWebViewData) -> Unit {
    override fun invoke(data: DefaultWebViewData) = navigator.navigateToHotelDetail(data)
}

/** Kind 5: a seen accommodation opens its detail. */
internal class ProviderCallback(
    private val viewModel: SearchViewModel,
    private val navigator: SearchNavigation,
    private val onNavigate: (NavigationState) -> Unit,
    private val kind: Int,
) : (ProviderHistoryItem) -> Unit {
    override fun invoke(item: ProviderHistoryItem) {
        onNavigate(NavigationState.FromOtherScreens)
        navigator.openRoomPlan(item.providerHistory.providerId, ProviderDetailTab.OVERVIEWS, RoomPlanTab.PLAN, true, false)
    }
}
