/*
 * Runs one of many UI actions, chosen by kind, as a no-argument callback that carries two untyped
 * payloads. Each branch casts value and target to the classes it expects, so a payload of the
 * wrong class fails with ClassCastException only when invoke runs. Most branches hand target to a
 * callback stored in value, sometimes after converting or wrapping it. Others launch coroutines in
 * a view model's scope, navigate, log a click or open a map. Kinds 0 to 28 each have their own
 * branch, and every other kind falls to the last branch.
 */
package app.provider

import X.y6_2
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.provider.destinations.CustomFilterScreenDestination
import app.provider.destinations.ProviderDetailScreenDestination
import app.review.ui2.ReviewEmitLambda
import app.review.ui2.ReviewFilterViewModel
import app.provider.review.ProviderReviewRoom
import app.reservation.data.Booking3
import app.review.models.FilterChipItem
import app.review2.ConfirmReviewAction
import app.rpc.args.SearchNavigation
import app.ui2.UrlLoad
import com.google.android.gms.internal.measurement.F1_2
import app.map.compose.CameraPositionState
import encoding.ProtoBase64Utils
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import jp.co.valvilio.travel.andro.common.utils.PlanSortOrder
import jp.co.valvilio.travel.andro.common.utils.ProviderReviewSort
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.launch
import app.shared.DispatchLambda
import maps.NavigationHelper
import navargs.DefaultWebViewData
import navargs.GuestSelectionData
import navargs.ProviderReviewOldArgs
import navigation.ProviderDetailLauncher
import navtype.NavArgJson
import player.PlayerController
import provider.data.MapListState
import provider.data.MobileBanner
import provider.data.Plan
import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import provider.data.ScreenStack
import provider.data.TextLink
import provider.data.YadoNewsTagUsage
import provider.data.toProviderSummary
import state.BookmarkList
import state.ChipFilterState
import java.util.Locale

class ProviderDetailLambda(
    val kind: Int,
    val value: Any?,
    val target: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The sub-tab list is read from the State at click time, and first throws
            // NoSuchElementException if it holds no News entry.
            0 -> {
                val subTabs = target as State<List<ProviderDetailOverViewSubTabBar>>
                val entry = subTabs.value.first { it is ProviderDetailOverViewSubTabBar.News }
                (value as ProviderDetailViewModel).selectSubTab(entry)
            }
            // The bookmark-search flag is read from the State when clicked; a recent search is
            // saved only when the view model is not itself in bookmark search mode.
            1 -> {
                val bookmarkListSearch = (target as State<Boolean>).value
                val viewModel = value as HotelListViewModel
                if (!viewModel.isBookmarkSearch) {
                    viewModel.viewModelScope.launch(block = SaveRecentSearchAction(viewModel, bookmarkListSearch))
                }
            }
            // Passes to release the provider detail route built from this history entry's
            // providerId, opening on the overview tab with the room sub-tab.
            2 -> {
                val nav = value as PlayerController
                val provider = target as ProviderHistory
                nav.release(ProviderDetailScreenDestination.buildRouteWithDefaults(provider.providerId, ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM))
            }
            // Forwards the filter unchanged; the tab, sort, review room and chip kinds below
            // follow the same pattern with their own types.
            3 -> {
                (value as Function1<BaseFilter.Filter.Standalone, Unit>).invoke(target as BaseFilter.Filter.Standalone)
            }
            // The click is logged before the banner URL is handed to the web view callback, with
            // an empty first argument.
            4 -> {
                val action = value as Function1<DefaultWebViewData, Unit>
                AnalyticsManager.log(ClickEvent("click_mobile_copy_dated_hotellist_app"))
                val banner = target as MobileBanner
                action(DefaultWebViewData("", UrlLoad(banner.url)))
            }
            // Works like the banner case, but logs a different event and opens the link's modal
            // URL.
            5 -> {
                val action = value as Function1<DefaultWebViewData, Unit>
                AnalyticsManager.log(ClickEvent("click_promocopy_modal_app"))
                val link = target as TextLink
                action(DefaultWebViewData("", UrlLoad(link.modalSsiUrl)))
            }
            // The callback receives a summary converted from the provider, not the provider
            // itself.
            6 -> {
                val action = value as Function1<Any?, Unit>
                val provider = target as Provider
                action.invoke(toProviderSummary(provider))
            }
            // The camera position is captured at invocation, so later camera moves do not change
            // the CameraIdle passed on.
            7 -> {
                val setMapState = value as Function1<CameraIdle, Unit>
                val cameraState = target as CameraPositionState
                setMapState.invoke(
                    CameraIdle(cameraState.position)
                )
            }
            // Pops the shared ScreenStack first. If nothing remains, the screen is left through
            // goBack. Otherwise the list view is shown and LIST is pushed as the new top.
            8 -> {
                val goBack = value as Function0<Unit>
                val action = target as Function1<MapListState, Unit>
                val screenStack = ScreenStack.screenStack
                screenStack.popOrNull()
                if (screenStack.stack.isEmpty()) {
                    goBack()
                } else {
                    action(MapListState.LIST)
                    screenStack.push(MapListState.LIST)
                }
            }
            // Only two marker kinds act: a loading marker resets to IdleState, and a named content
            // marker is passed through as is. Any other marker does nothing.
            9 -> {
                val mapState = value as Marker
                val action = target as Function1<Any, Unit>
                when (mapState) {
                    is LoadingState -> action(IdleState)
                    is NamedContentSpec -> action(mapState)
                }
            }
            // The third argument is true when planStatus is null or empty, so "" gives true and
            // "FULL" gives false.
            10 -> {
                val action = value as Function3<String?, String, Boolean, Unit>
                val bookingData = target as Plan
                action(bookingData.bookingStepUrl, bookingData.planId, bookingData.planStatus.isNullOrEmpty())
            }
            11 -> {
                (value as Function1<RoomPlanTab, Unit>).invoke(target as RoomPlanTab)
            }
            12 -> {
                (value as Function1<PlanSortOrder, Unit>).invoke(target as PlanSortOrder)
            }
            13 -> {
                (value as Function1<ProviderReviewSort, Unit>).invoke(target as ProviderReviewSort)
            }
            14 -> {
                (value as Function1<YadoNewsSortOrder, Unit>).invoke(target as YadoNewsSortOrder)
            }
            15 -> {
                (value as Function1<ReviewSort, Unit>).invoke(target as ReviewSort)
            }
            16 -> {
                (value as Function1<SortOrder, Unit>).invoke(target as SortOrder)
            }
            17 -> {
                (value as Function1<RoomSortOrder, Unit>).invoke(target as RoomSortOrder)
            }
            // Emits the tag in a coroutine on the filter view model's scope; invoke returns
            // without waiting for the emit.
            18 -> {
                val yadoNewsTagUsage = target as YadoNewsTagUsage
                val vm = value as YadoNewsFilterViewModel
                val tag = yadoNewsTagUsage.tag
                vm.viewModelScope.launch(block = YadoNewsTagEmitter(vm, tag))
            }
            // The chip state is copied into an ArrayList and each item is serialized by
            // DispatchLambda(json, 11); an empty state yields the encoding of "[]".
            19 -> {
                val navigateTo = value as Function1<Any?, Unit>
                val list = ArrayList(target as ChipFilterState)
                val json = NavArgJson.json
                // Route argument: the serialized FAQ entries joined as an encoded JSON array
                navigateTo.invoke(
                    F1_2.d(
                        "provider/faq_list_screen/" + ProtoBase64Utils.encode("[${list.joinToString(
                            separator = "%2C",
                            transform = DispatchLambda(json, 11)
                        )}]")
                    )
                )
            }
            // Opens guest selection seeded with the current guests; the strings and the true flag
            // are the same on every call.
            20 -> {
                val navigator = value as SearchNavigation
                val guests = target as Guests
                navigator.navigate(GuestSelectionData(guests, "Search", "search", "SearchForm_RoomGuest", true))
            }
            // launch returns at once, so isReady is called without waiting for ReviewEmitLambda to
            // finish.
            21 -> {
                val navigator = target as PlayerController
                val vm = value as ReviewFilterViewModel
                vm.viewModelScope.launch(block = ReviewEmitLambda(vm))
                navigator.isReady()
            }
            // The bookmark list is wrapped in ProviderReviewOldArgs to build the custom filter
            // route, which is passed to the navigation callback.
            22 -> {
                val nav = value as Function1<Any?, Unit>
                val provider = target as BookmarkList
                nav(CustomFilterScreenDestination.createRoute(ProviderReviewOldArgs(provider)))
            }
            23 -> {
                (value as Function1<ProviderReviewRoom, Unit>).invoke(target as ProviderReviewRoom)
            }
            24 -> {
                (value as Function1<FilterChipItem, Unit>).invoke(target as FilterChipItem)
            }
            // Only the review id is taken from the report state.
            25 -> {
                (value as Function1<ConfirmReviewAction, Unit>).invoke(
                    ConfirmReviewAction((target as ReportReviewUiState).reviewId)
                )
            }
            // Opens provider detail for the hotel's number on the overview tab with the room
            // sub-tab, through the navigation held in value.
            26 -> {
                ProviderDetailLauncher.launch(
                    value as SearchNavigation,
                    (target as Hotel).hotelNo,
                    ProviderDetailTab.OVERVIEWS,
                    RoomPlanTab.ROOM
                )
            }
            // Nothing happens for a null or empty address. Otherwise the address is
            // percent-encoded into a geo query with zero coordinates, so "1 Main St" becomes
            // geo:0,0?q=1%20Main%20St, and the web search URL carries it as its query parameter.
            27 -> {
                val hotel = value as Hotel
                val context = target as Context
                val address = hotel.address
                if (!address.isNullOrEmpty()) {
                    // Opens the address in a map app, with the web map as fallback
                    NavigationHelper.openWithFallback(
                        context,
                        Uri.parse(
                            String.format(
                                Locale.getDefault(),
                                "geo:0,0?q=%s",
                                Uri.encode(address)
                            )
                        ),
                        Uri.parse("https://www.google.com/maps/search/?api=1")
                            .buildUpon()
                            .appendQueryParameter("query", address)
                            .build()
                    )
                }
            }
            // The target is the message text, and y6_2.Short is always passed as the second
            // argument.
            28 -> {
                val showSnackBar = value as Function2<String, y6_2, Unit>
                showSnackBar(
                    target as String,
                    y6_2.Short
                )
            }
            else -> {
                // Any kind not matched above lands here. Missing or unparsable coordinates fall
                // back to 0.0 and a null address to empty, so latitude "35.6" with no longitude
                // gives Location(35.6, 0.0).
                val openMap = value as Function2<Location, String, Unit>
                val booking = target as Booking3
                openMap.invoke(
                    Location(
                        booking.latitude?.toDoubleOrNull() ?: 0.0,
                        booking.longitude?.toDoubleOrNull() ?: 0.0
                    ),
                    booking.address.orEmpty()
                )
            }
        }
    }
}
