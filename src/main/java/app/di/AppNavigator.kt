/*
 * Turns each SearchNavigation request into a navigation call on the compose-destinations
 * navigator, or on the NavHostController for deep links. A destination is reached in one of three
 * ways: by passing its destination object, by its buildRoute or createRoute helper, or by a route
 * string built here. The string routes join a fixed graph/screen prefix to the argument encoded
 * with the matching NavType's serializeValue. Some requests hand off to others: navigateToFilter
 * forwards to openReview, and updateFilter may forward to navigateToHotelDetail. No method here
 * calls popBackStack or navigateUp.
 */
package app.di

import android.net.Uri
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.nav.settings.BrowsingHistoryScreenDestination
import app.nav.settings.MyPageScreenDestination
import app.home.HomeScreenDestination
import logging.Logger3
import navargs.BookingStepNavArgs
import navargs.DateSelectionData
import navargs.DefaultWebViewData
import navargs.EmbeddedWebViewData
import navargs.EventTarget
import navargs.GuestSelectionData
import navargs.MediaSource
import navargs.MyReviewPageRoute
import navargs.OtherUser
import navargs.TrackingWebViewData
import navargs.VacancyCalendarData
import app.rpc.args.SearchNavigation
import app.notification.NotificationScreenDestination
import provider.data.MapListState
import provider.data.ProviderDetailTab
import navtype.trackingWebViewDataNavType
import app.provider.destinations.PlanDetailScreenDestination
import app.provider.destinations.ProviderDetailScreenDestination
import app.provider.destinations.ProviderListMapScreenDestination
import app.provider.destinations.RoomDetailScreenDestination
import app.review.nav.MyReviewPageScreenDestination
import app.review.nav.MyReviewPageScreenDestinationNavArgs
import navtype.KtxSerializableNavType
import app.review.nav.reviewMediaGalleryNavArgsNavType
import app.review.edit.ReviewMediaGalleryNavArgs
import app.savedstate.DateSelectionDataNavType
import app.savedstate.vacancyArgNavType
import app.search.navigation.DefaultWebViewScreenDestination
import app.search.navigation.FilterListScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import app.search.navigation.PriceRangeFilterScreenDestination
import app.search.navigation.AreaListSearchScreenDestination
import androidx.navigation.NavHostController
import app.ui2.UrlLoad
import app.savedstate.EmbeddedWebViewDataNavType
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.SearchType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Routes navigation requests to [navigator] and [navController].
 */
class AppNavigator(
    val navigator: DestinationsNavigator,
    val navController: NavHostController,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
) : SearchNavigation {
    /**
     * NavController.navigate(Uri) throws IllegalArgumentException when no destination in the graph
     * matches the deep link; catching every Exception means such a request has no effect instead
     * of crashing the caller.
     */
    override fun openUri(uri: Uri) {
        try {
            navController.navigate(uri)
        } catch (e: Exception) {
            // Links the graph cannot handle are ignored.
        }
    }

    /**
     * Writes one debug line under the tag it sets on Logger3.instance, then opens the tracking web
     * view only when args.webViewData is non-null; with null, the log line is all that happens.
     */
    override fun navigateToFilter(args: BookingStepNavArgs) {
        val logger = Logger3.instance
        logger.tag = "useBookingNative"
        logger.debug("use booking native false")

        args.webViewData?.let { openReview(it) }
    }

    override fun navigateToMap(args: GuestSelectionData) {
        navigator.navigate(GuestSelectionScreenDestination.buildRoute(args))
    }

    /**
     * Encodes the gallery args with reviewMediaGalleryNavArgsNavType and appends them to a literal
     * route prefix; the null branch puts a fixed marker string in place of a serialized value. A
     * string route only resolves if prefix and encoding match what the gallery destination
     * registers.
     */
    override fun showDatePicker(args: ReviewMediaGalleryNavArgs) {
        val serializers = reviewMediaGalleryNavArgsNavType
        val encodedArgs = if (args == null) {
            "%02null%03"
        } else {
            serializers.serializeValue(args)
        }
        navigator.navigate("review/provider_review_gallery_screen/" + encodedArgs)
    }

    override fun dismissDialog() {
        navigator.navigate(MyPageScreenDestination)
    }

    override fun startSearch(searchType: SearchType, initialScreenState: MapListState, index: Int) {
        // The last three arguments are always empty strings; only the search type, initial
        // map/list state and index come from the caller.
        navigator.navigate(ProviderListMapScreenDestination(searchType, initialScreenState, index, "", "", ""))
    }

    override fun navigateToHotelDetail(args: DefaultWebViewData) {
        navigator.navigate(DefaultWebViewScreenDestination.buildRoute(args))
    }

    override fun clearFilters() {
        navigator.navigate(AreaListSearchScreenDestination)
    }

    override fun goBack() {
        // The false goes straight to DestinationsNavigator.navigate along with the home
        // destination object; nothing is popped first.
        navigator.navigate(HomeScreenDestination, false)
    }

    /**
     * A KtxSerializableNavType is built from MediaSource's kotlinx serializer on every call, and
     * its serializeValue output becomes the last route segment after the post-review screen
     * prefix.
     */
    override fun openPlanDetail(args: MediaSource) {
        val serializers = KtxSerializableNavType(MediaSource.serializer())
        val encodedArgs = if (args == null) {
            "%02null%03"
        } else {
            serializers.serializeValue(args)
        }
        navigator.navigate("review/post_review_screen/" + encodedArgs)
    }

    /**
     * Unlike the other string-route methods, this one has no null branch: the argument always goes
     * through EmbeddedWebViewDataNavType.instance.
     */
    override fun openProviderDetail(args: EmbeddedWebViewData) {
        navigator.navigate(
            "home/embedded_web_view_screen/" + EmbeddedWebViewDataNavType.instance.serializeValue(args),
        )
    }

    /**
     * Same encode-and-append pattern with trackingWebViewDataNavType; navigateToFilter also ends
     * here.
     */
    override fun openReview(args: TrackingWebViewData) {
        val serializers = trackingWebViewDataNavType
        val encodedArgs = if (args == null) {
            "%02null%03"
        } else {
            serializers.serializeValue(args)
        }
        navigator.navigate("provider/tracking_web_view_screen/" + encodedArgs)
    }

    /**
     * Arguments reach buildRoute by position: the request id, then null, the two tabs, two empty
     * strings and finally the two flags, so a parameter reordered on either side shifts values.
     */
    override fun openRoomPlan(
        clientRequestId: Long,
        initialTab: ProviderDetailTab,
        roomPlanTab: RoomPlanTab,
        taskTaskId: Boolean,
        cancelable: Boolean,
    ) {
        // The trailing 2 (the compiled default mask) left the review tab null and the strings empty.
        navigator.navigate(ProviderDetailScreenDestination.buildRoute(
            clientRequestId,
            null,
            initialTab,
            roomPlanTab,
            "",
            "",
            taskTaskId,
            cancelable,
        ))
    }

    override fun openMapAt(latitude: Float?, longitude: Float?) {
        navigator.navigate(PriceRangeFilterScreenDestination(latitude, longitude))
    }

    override fun openYadoNews(args: VacancyCalendarData) {
        val serializers = vacancyArgNavType
        val encodedArgs = if (args == null) {
            "%02null%03"
        } else {
            serializers.serializeValue(args)
        }
        navigator.navigate("search/vacancy_calendar_screen/" + encodedArgs)
    }

    override fun refresh() {
        navigator.navigate(NotificationScreenDestination)
    }

    override fun reset() {
        navigator.navigate(BrowsingHistoryScreenDestination)
    }

    override fun submitReview(id: Long, providerName: String, roomCode: String, roomName: String) {
        navigator.navigate(
            RoomDetailScreenDestination.createRoute(
                id,
                providerName,
                roomCode,
                roomName,
            ),
        )
    }

    /**
     * With service true the typed review-page destination is pushed and the method returns.
     * Otherwise a web URL is chosen from the target and shown through navigateToHotelDetail, so it
     * ends on the default web view screen. For example, OtherUser with userId 42 gives the
     * reviewer URL ending in /42.
     */
    override fun updateFilter(args: EventTarget, service: Boolean) {
        if (service) {
            // The destination encodes its argument (Base64 of the serialized args) into the route.
            navigator.navigate(MyReviewPageScreenDestination(MyReviewPageScreenDestinationNavArgs(args)))
            return
        }
        // As an expression, this when must cover every EventTarget subtype without an else, so a
        // new subtype will not compile until it gets a branch here.
        val url = when (args) {
            is OtherUser -> "https://reviews.example/reviewer/" + args.userId
            MyReviewPageRoute -> "https://reviews.example/reviewer/main"
        }
        navigateToHotelDetail(
            DefaultWebViewData(
                url = UrlLoad(url),
            ),
        )
    }

    override fun openFilterPage(
        filterPageType: FilterPageType,
        analyticSiteSection: String,
        analyticPageName: String,
        analyticPageType: String,
        filterRequiresRefresh: Boolean,
        successTaskTaskId: Boolean,
    ) {
        // The two floats are fixed at 0.0f and 200000.0f, placed between the analytics strings and
        // the two flags; callers cannot supply them.
        navigator.navigate(
            FilterListScreenDestination.buildRoute(
                filterPageType,
                analyticSiteSection,
                analyticPageName,
                analyticPageType,
                0.0f,
                200000.0f,
                filterRequiresRefresh,
                successTaskTaskId,
            ),
        )
    }

    override fun openRoomSearch(
        numAdults: Long,
        custType: Int?,
        providerName: String,
        typesFormat: String?,
        planName: String,
        notificationTaskA1Token: Boolean,
    ) {
        navigator.navigate(PlanDetailScreenDestination.createRoute(
            numAdults,
            custType,
            providerName,
            typesFormat,
            planName,
            notificationTaskA1Token,
        ))
    }

    /**
     * Encodes the date selection with DateSelectionDataNavType.instance under the search graph's
     * date selection route.
     */
    override fun openCustomFilter(args: DateSelectionData) {
        val serializers = DateSelectionDataNavType.instance
        val encodedArgs = if (args == null) {
            "%02null%03"
        } else {
            serializers.serializeValue(args)
        }
        navigator.navigate("search/date_selection_screen/" + encodedArgs)
    }
}
