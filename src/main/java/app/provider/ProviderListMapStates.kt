package app.provider

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.result.ApiResults
import java.time.Duration
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.kidsCount
import provider.data.ProviderHistory
import provider.data.ProviderToShow

/**
 * States of the accommodation results list and map (written from their callers: ProviderListMapScreen,
 * ProviderListScreen and ProviderMapScreen in HotelMapScreens.kt).
 */

/**
 * The results of the search, as the first commit's list and map code reads them (ProviderListContent,
 * ListSizeCheckLambda, ProviderListScreenLambda): loading the first page, the providers found so far (with the
 * error of a later page), or none found ([EmptyRoomList], with the first page's error).
 */
sealed interface RoomMarker

data object LoadingRoomList : RoomMarker

data class LoadedRoomList(val providers: List<ProviderToShow>, val isDated: Boolean, val error: TravelError? = null) : RoomMarker

/** The map's data: loading its first results, idle, loaded, busy loading more, or waiting to load more on its own. */
sealed class MapState {
    data object Loading : MapState()
    open class Idle : MapState()
    data object Loaded : MapState()
    data object Busy : MapState()
    /** Results remain to be loaded: the map loads the next page once its markers are shown. */
    data object LazyLoadWaiting : Idle()
}

/** The button at the top of the map: none, "no results here", or "search this area". */
sealed interface MapTopActionState {
    data object Idle : MapTopActionState
    data object NoResultMessage : MapTopActionState
    data object SearchThisArea : MapTopActionState
}

/** The last bookmark change: its snackbar shows while [isVisible]. */
data class BookmarkAction(val providerId: Long, val isAdded: Boolean, val isVisible: Boolean)

/** No bookmark change yet: nothing to show. */
val DefaultDialogState = BookmarkAction(0L, false, false)

/** Read directly by the screen: Compose state, so the screen redraws when they change. */
class ListScreenSettings {
    /** True while the whole list is loaded again (pull to refresh). */
    var isRefreshing by mutableStateOf(false)
    /** True while the map's results are loaded again. */
    var mapOptions by mutableStateOf(false)
}

/** A provider of the results, as the history of visited providers keeps it. */
operator fun ProviderHistory.Companion.invoke(provider: Provider) = ProviderHistory(
    providerId = provider.id,
    name = provider.name,
    minPrice = provider.minPrice,
    thumbnailUrl = provider.media.firstOrNull()?.thumbnail.orEmpty(),
    areaName = provider.areaName.orEmpty(),
    reviewScore = provider.reviewScore,
    totalReviews = provider.totalReviews,
)

/** "1 room, 2 adults, 1 child, 2 nights" for a card (nights left out when [withNights] is false or the stay is undated). */
@Suppress("UNUSED_PARAMETER")
fun Guests.toSearchString(
    duration: Duration,
    context: Context,
    withNights: Boolean,
    chargeBy: Any?,
    minRooms: Int,
    withChildren: Boolean = true,
): String = buildList {
    add("${nRooms.coerceAtLeast(minRooms)} room" + if (nRooms > 1) "s" else "")
    add("$nAdults adult" + if (nAdults != 1) "s" else "")
    if (withChildren && kidsCount > 0) add("$kidsCount child" + if (kidsCount != 1) "ren" else "")
    if (withNights && !duration.isZero) add("${duration.toDays()} night" + if (duration.toDays() != 1L) "s" else "")
}.joinToString(", ")

internal fun <T> ApiResults<T, TravelError>.valueOrNull(): T? = (this as? ApiResults.Success)?.value
