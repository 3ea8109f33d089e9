/*
 * Models each kind of search request as a sealed variant, so a when over SearchType needs no else
 * branch; every variant is both Parcelable and kotlinx-serializable, so one value fits Android
 * bundles or encoded text.
 */
package jp.co.valvilio.travel.andro.search.data

import android.os.Parcelable
import jp.co.valvilio.travel.andro.location.data.Location
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class SearchType(): Parcelable {
    @Parcelize
    @Serializable
    data class LocationSearch(
        val location: Location,
        val searchRadius: Double = DEFAULT_SEARCH_RADIUS,
        val topBarText: LocationSearchType = LocationSearchType.NORMAL,
        val zoomLevel: Double = DEFAULT_ZOOM_LEVEL
    ) : SearchType()

    @Parcelize
    @Serializable
    data class AreaSearch(val area: Area): SearchType()

    @Parcelize
    @Serializable
    data class KeywordSearch(val suggestion: SearchSuggestion): SearchType()

    @Parcelize
    @Serializable
    data class BookmarkSearch(val providerIds: String): SearchType()

    companion object {
        // Default zoom level and default search radius value
        // when zoom level or search radius value not provided
        const val DEFAULT_SEARCH_RADIUS: Double = 2.0
        const val DEFAULT_ZOOM_LEVEL: Double = -1.0
    }
}
