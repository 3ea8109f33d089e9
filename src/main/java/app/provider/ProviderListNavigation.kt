package app.provider

import android.net.Uri
import app.bookmark.BookmarkTab
import app.notification.NotificationScreenDestination
import app.provider.destinations.ProviderDetailScreenDestination
import app.provider.destinations.ProviderReSearchScreenDestination
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.search.navigation.FilterListScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.extension.UriPattern
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.Guests
import navargs.DateSelectionData
import navargs.GuestSelectionData
import provider.data.ProviderDetailTab

/**
 * Where the accommodation results list and map lead (written from their caller, ProviderListMapScreen): the
 * detail, the filters page, the date and guest pickers, notices, help and the bookmarks tab.
 */

/** Back from the results; opened by a deep link, back goes to the home search. */
fun DestinationsNavigator.navigateBack(searchNavigation: SearchNavigation, fromDeepLink: Boolean) {
    if (fromDeepLink || !navigateUp()) searchNavigation.goBack()
}

/** The accommodation's detail, on its overview; from a dated search it opens dated. */
fun DestinationsNavigator.openProvider(providerId: Long, isDated: Boolean = true) {
    navigate(
        ProviderDetailScreenDestination.buildRoute(
            providerId = providerId,
            initialTab = ProviderDetailTab.OVERVIEWS,
            roomPlanTab = RoomPlanTab.ROOM,
            isInitiallyDated = isDated,
        )
    )
}

/** The accommodation's detail on its rooms and plans. */
fun DestinationsNavigator.openProviderPlans(providerId: Long) {
    navigate(
        ProviderDetailScreenDestination.buildRoute(
            providerId = providerId,
            initialTab = ProviderDetailTab.ROOMS_AND_PLANS,
            roomPlanTab = RoomPlanTab.PLAN,
        )
    )
}

/** The filters page of the results (its result comes back to the list). */
fun DestinationsNavigator.openFilter(isDated: Boolean, pageType: FilterPageType, priceRange: Pair<Float, Float>) =
    openFilterPage(pageType, priceRange, "list")

fun DestinationsNavigator.openMapFilter(isDated: Boolean, pageType: FilterPageType, priceRange: Pair<Float, Float>) =
    openFilterPage(pageType, priceRange, "map")

private fun DestinationsNavigator.openFilterPage(pageType: FilterPageType, priceRange: Pair<Float, Float>, page: String) {
    navigate(FilterListScreenDestination.buildRoute(pageType, "search", page, "search", priceRange.first, priceRange.second, false, true))
}

fun DestinationsNavigator.openNotices() {
    navigate(NotificationScreenDestination)
}

/** The date picker, for the results' dates. */
fun SearchNavigation.openDateSelection(isHotelMode: Boolean, dates: Pair<LocalDate?, LocalDate?>) {
    openCustomFilter(DateSelectionData(dates.first, dates.second, "search", if (isHotelMode) "hotel" else "list", "list"))
}

/** The guest picker, for the results' guests. */
fun SearchNavigation.openGuestSelection(isHotelMode: Boolean, guests: Guests) {
    navigateToMap(GuestSelectionData(guests, "search", if (isHotelMode) "hotel" else "list", "list"))
}

/** The re-search panel over the results (its result comes back to the list or the map). */
fun DestinationsNavigator.openReSearch(isFromMapView: Boolean, isDated: Boolean) =
    navigate(ProviderReSearchScreenDestination(isDated, isFromMapView, "", ""))

/** A new place: the home search panel. */
fun SearchNavigation.openAreaSearch(isHotelMode: Boolean, isDated: Boolean) = goBack()

fun SearchNavigation.openHelp() = openUri(Uri.parse(UriPattern.HOME_SCREEN_DEEPLINK + "help/"))

fun SearchNavigation.openCoupons() = openUri(Uri.parse(UriPattern.HOME_SCREEN_DEEPLINK + "coupon/"))

/** The bookmarked accommodations (bookmark snackbar action, list and map). */
fun BottomTabNavigator.onListTabSelected() = navigateToTab(BookmarkTab.PROVIDER)

fun BottomTabNavigator.onMapTabSelected() = navigateToTab(BookmarkTab.PROVIDER)
