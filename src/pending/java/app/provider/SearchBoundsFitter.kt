/*
 * Moves the map camera to frame the current search, with the framing chosen by search type. Area
 * searches and area or onsen keyword suggestions fit bounds around the locations derived from the
 * fetched providers. Normal location searches and spot, airport or station suggestions fit the
 * points g2_2.r returns for a center and radius, plus the center itself. Bookmark searches, hotel
 * suggestions and map-search-area searches return without moving the camera.
 */
package app.provider

import app.bookmark.BookmarkList
import app.hotel.Fetcher
import com.google.android.gms.internal.measurement.g2_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.map.compose.CameraPositionState
import jp.co.valvilio.travel.andro.location.data.toLocation
import jp.co.valvilio.travel.andro.search.data.LocationSearchType
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.getSearchableArea

class SearchBoundsFitter(
    private val providers: BookmarkList<Fetcher>,
    private val searchType: SearchType,
    private val map: CameraPositionState,
) {
    suspend fun fit() {
        // Derived once from every fetcher's provider, but only the area-search branch and the area
        // or onsen suggestion branch read it.
        val locations = g2_2.e0(providers.map { it.provider })
        when (searchType) {
            is SearchType.AreaSearch -> {
                // LatLngBounds.Builder.build throws IllegalStateException if nothing was included,
                // so an empty locations list returns without moving the camera.
                if (locations.none()) return
                val builder = LatLngBounds.Builder()
                locations.forEach { builder.include(LatLng(it.latitude, it.longitude)) }
                // The 300 passed to newLatLngBounds is the padding in pixels kept between the
                // bounds and the map edges.
                map.animate(CameraUpdateFactory.newLatLngBounds(builder.build(), 300), Int.MAX_VALUE)
            }
            is SearchType.LocationSearch -> {
                when (searchType.topBarText) {
                    LocationSearchType.NORMAL -> {
                        val builder = LatLngBounds.Builder()
                        g2_2.r(searchType.location, searchType.searchRadius).forEach {
                            builder.include(LatLng(it.lat, it.lng))
                        }
                        // The center is always included, so the bounds still cover the search
                        // point when g2_2.r yields nothing, and build does not throw.
                        builder.include(LatLng(searchType.location.lat, searchType.location.lng))
                        map.animate(CameraUpdateFactory.newLatLngBounds(builder.build(), 300), Int.MAX_VALUE)
                    }
                    // Map-search-area searches return here without animating the camera.
                    LocationSearchType.MAP_SEARCH_AREA -> return
                }
            }
            is SearchType.KeywordSearch -> {
                when (val suggestion = searchType.suggestion) {
                    is SearchSuggestion.Area, is SearchSuggestion.Onsen -> {
                        if (locations.none()) return
                        val builder = LatLngBounds.Builder()
                        locations.forEach { builder.include(LatLng(it.latitude, it.longitude)) }
                        map.animate(CameraUpdateFactory.newLatLngBounds(builder.build(), 300), Int.MAX_VALUE)
                    }
                    is SearchSuggestion.Hotel -> return
                    is SearchSuggestion.Spot, is SearchSuggestion.Airport, is SearchSuggestion.Station -> {
                        // The suggestion's searchable area supplies both the center and the radius
                        // used below.
                        val area = suggestion.getSearchableArea()
                        val location = area.toLocation()
                        val builder = LatLngBounds.Builder()
                        g2_2.r(location, area.searchRadius).forEach { builder.include(LatLng(it.lat, it.lng)) }
                        builder.include(LatLng(location.lat, location.lng))
                        map.animate(CameraUpdateFactory.newLatLngBounds(builder.build(), 300), Int.MAX_VALUE)
                    }
                }
            }
            is SearchType.BookmarkSearch -> return
        }
    }
}
