/*
 * Seeds the provider detail search from stored state, then picks a tab from a deep link's path
 * segments. With the new room plan flow off, the search is reset to no dates and default guests.
 * With it on, the search is filled from the bookmark search when a deep link is set, or from the
 * last search otherwise.
 */
package app.provider

import android.net.Uri
import androidx.lifecycle.viewModelScope
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.Search
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import provider.data.ProviderDetailTab
import app.search.SearchSettingsUseCase
import app.usecase.GetSearchFromBookmarkUseCase

suspend fun deepLinkHandler(viewModel: ProviderDetailViewModel, getSearchFromBookmark: GetSearchFromBookmarkUseCase, searchSettings: SearchSettingsUseCase) {
    var currentSearch: Search? = null
    if (!viewModel.isNewRoomPlanFlow) {
        viewModel.searchUseCase.setProviderDetailSearch(ProviderDetailSearch(null, null, Guests()))
    } else {
        // Reading first() waits for the first stored value. A null result leaves the dates unset
        // and currentSearch null.
        val storedSearch = if (viewModel.hasDeeplinkUri) {
            getSearchFromBookmark.searchRepository.searchFromBookmark.first()
        } else {
            searchSettings.repository.getLastSearchFlow().first()
        }
        if (storedSearch != null) {
            currentSearch = storedSearch
            viewModel.searchUseCase.setProviderDetailSearch(ProviderDetailSearch(storedSearch.checkInDate, storedSearch.checkOutDate,
                storedSearch.guests))
        }
    }
    viewModel.loadingFlow.value = true
    // With no deep link, or an empty one, the function ends after loading is switched on, and no
    // tab is chosen.
    val uri: Uri = viewModel.deeplinkUri ?: return
    if (uri.toString().isEmpty()) return
    val pathSegments = uri.pathSegments
    // Segments are compared whole and review links are checked first, so a path holding both
    // review.html and gallery.html opens REVIEW.
    if (!pathSegments.contains("review.html") && !pathSegments.contains("voice")) {
        if (pathSegments.contains("gallery.html")) {
            viewModel.selectTab(ProviderDetailTab.GALLERY)
        } else if (!pathSegments.contains("TOPIC") && !pathSegments.contains("THEME")) {
            // A path that matches none of the listed segments selects no tab.
            if (pathSegments.contains("hotelinfo") || pathSegments.contains("PLAN")) {
                val queryParameter: String? = uri.getQueryParameter("f_flg")
                val element = currentSearch
                // The launch is not awaited, so the tab switch below runs before parsing ends.
                viewModel.viewModelScope.launch { ParseSearchQueryLambda(uri, element, viewModel)() }
                // f_flg=ROOM opens the room subtab, and a missing or any other value opens the
                // plan subtab.
                if (queryParameter != null && queryParameter == "ROOM") {
                    viewModel.selectTab(ProviderDetailTab.ROOMS_AND_PLANS)
                    viewModel.selectRoomPlanTab(RoomPlanTab.ROOM)
                } else {
                    viewModel.selectTab(ProviderDetailTab.ROOMS_AND_PLANS)
                    viewModel.selectRoomPlanTab(RoomPlanTab.PLAN)
                }
            }
        } else {
            viewModel.selectTab(ProviderDetailTab.OVERVIEWS)
        }
    } else {
        viewModel.selectTab(ProviderDetailTab.REVIEW)
    }
}
