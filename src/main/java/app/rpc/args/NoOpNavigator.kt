/*
 * Implements SearchNavigation with every method body left empty, so a caller can be handed a
 * navigator that accepts each navigation request and does nothing. As a stateless singleton object
 * it records no calls, and the order of calls never matters. Every argument, including nulls,
 * empty strings and flags, is ignored, and no method throws or returns a value. It suits screens
 * or previews that need a SearchNavigation but must not move anywhere.
 */
package app.rpc.args

import android.net.Uri
import app.review.edit.ReviewMediaGalleryNavArgs
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.SearchType
import navargs.BookingStepNavArgs
import navargs.DateSelectionData
import navargs.DefaultWebViewData
import navargs.EmbeddedWebViewData
import navargs.EventTarget
import navargs.GuestSelectionData
import navargs.MediaSource
import navargs.TrackingWebViewData
import navargs.VacancyCalendarData
import provider.data.MapListState
import provider.data.ProviderDetailTab

/**
 * No-op Navigator
 * No navigation will take place
 */
object NoOpNavigator : SearchNavigation {
    /**
     * The search type, initial map or list state and index are discarded, so no search starts.
     */
    override fun startSearch(searchType: SearchType, initialScreenState: MapListState, index: Int) {}
    override fun clearFilters() {}
    override fun goBack() {}
    override fun navigateToFilter(args: BookingStepNavArgs) {}
    override fun navigateToMap(args: GuestSelectionData) {}
    override fun navigateToHotelDetail(args: DefaultWebViewData) {}
    override fun openProviderDetail(args: EmbeddedWebViewData) {}
    override fun updateFilter(args: EventTarget, shouldReload: Boolean) {}
    override fun openReview(args: TrackingWebViewData) {}
    /**
     * Nothing opens, whatever the deeplink or login flags say.
     */
    override fun openRoomPlan(
        id: Long,
        initialTab: ProviderDetailTab,
        roomPlanTab: RoomPlanTab,
        isDeeplink: Boolean,
        isLoggedIn: Boolean
    ) {}

    /**
     * Null or real coordinates alike leave the map closed.
     */
    override fun openMapAt(
        latitude: Float?,
        longitude: Float?
    ) {}

    override fun showDatePicker(args: ReviewMediaGalleryNavArgs) {}
    /**
     * Both refresh and reset do nothing, since the object keeps no state to change.
     */
    override fun refresh() {}
    override fun reset() {}
    override fun openCustomFilter(args: DateSelectionData) {}
    /**
     * The uri is neither parsed nor opened, so any value is silently accepted.
     */
    override fun openUri(uri: Uri) {}
    override fun dismissDialog() {}
    override fun submitReview(
        id: Long,
        providerName: String,
        roomCode: String,
        roomName: String
    ) {}
    /**
     * The analytics values are dropped, so no page visit is sent even when shouldSendPageVisit is
     * true.
     */
    override fun openFilterPage(
        filterPageType: FilterPageType,
        analyticSiteSection: String,
        analyticPageName: String,
        analyticPageType: String,
        showUndatedButton: Boolean,
        shouldSendPageVisit: Boolean
    ) {}

    override fun openRoomSearch(
        id: Long,
        adultNum: Int?,
        providerName: String,
        roomCode: String?,
        planName: String,
        isUndated: Boolean
    ) {}

    override fun openPlanDetail(args: MediaSource) {}

    /**
     * Like every other method here, this returns at once without navigating.
     */
    override fun openYadoNews(args: VacancyCalendarData) {}
}
