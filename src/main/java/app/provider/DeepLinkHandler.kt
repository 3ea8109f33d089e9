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

suspend fun deepLinkHandler(listener: ProviderDetailViewModel, search: GetSearchFromBookmarkUseCase, step: SearchSettingsUseCase) {
    var isExpAvailable: Search? = null
    if (!listener.isNewRoomPlanFlow) {
        listener.searchUseCase.setProviderDetailSearch(ProviderDetailSearch(null, null, Guests()))
    } else {
        // Reading first() waits for the first stored value. A null result leaves the dates unset
        // and isExpAvailable null.
        val storedSearch = if (listener.hasDeeplinkUri) {
            search.searchRepository.searchFromBookmark.first()
        } else {
            step.repository.getLastSearchFlow().first()
        }
        if (storedSearch != null) {
            isExpAvailable = storedSearch
            listener.searchUseCase.setProviderDetailSearch(ProviderDetailSearch(storedSearch.checkInDate, storedSearch.checkOutDate,
                storedSearch.guests))
        }
    }
    // Loading is switched on even when there is no deep link to handle.
    listener.loadingFlow.value = true
    val uri: Uri = listener.deeplinkUri ?: return
    val temp: String = uri.toString()
    if (temp.isEmpty()) return
    val branchCoroutinesets = uri.pathSegments
    // Path segments are matched whole and case-sensitively. Checks go in this order: review,
    // gallery, topic or theme, then rooms. Any other path selects no tab.
    if (!branchCoroutinesets.contains("review.html") && !branchCoroutinesets.contains("voice")) {
        if (branchCoroutinesets.contains("gallery.html")) {
            listener.selectTab(ProviderDetailTab.GALLERY)
        } else if (!branchCoroutinesets.contains("TOPIC") && !branchCoroutinesets.contains("THEME")) {
            if (branchCoroutinesets.contains("hotelinfo") || branchCoroutinesets.contains("PLAN")) {
                val queryParameter: String? = uri.getQueryParameter("f_flg")
                val element = isExpAvailable
                // The query is parsed in its own coroutine, so the tab is switched without waiting
                // for it.
                listener.viewModelScope.launch { ParseSearchQueryLambda(uri, element, listener)() }
                // A missing f_flg or any value other than "ROOM" opens the plan tab.
                if (queryParameter != null && queryParameter == "ROOM") {
                    listener.selectTab(ProviderDetailTab.ROOMS_AND_PLANS)
                    listener.selectRoomPlanTab(RoomPlanTab.ROOM)
                } else {
                    listener.selectTab(ProviderDetailTab.ROOMS_AND_PLANS)
                    listener.selectRoomPlanTab(RoomPlanTab.PLAN)
                }
            }
        } else {
            listener.selectTab(ProviderDetailTab.OVERVIEWS)
        }
    } else {
        listener.selectTab(ProviderDetailTab.REVIEW)
    }
}
