/*
 * Turns a FullSearch into exactly one provider API request and returns its result.
 * fetchAvailability branches on the search type. Airport, station and onsen keyword suggestions
 * return early from their own endpoints, and a hotel suggestion returns a failure. Every other
 * case fills the local spot, provider, coordinate and sort variables, which then go to either the
 * undated or the dated general request depending on isDated. The access token is read from the
 * first value of the user info flow just before each request, so it is null when that value is
 * null.
 */
package app.search.flow2

import userinfo.GetUserInfoUseCase
import kotlinx.coroutines.flow.first
import provider.data.ProviderApiClient
import app.result.ApiResults as ApiResult
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.FullSearch
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.isDated

/**
 * Fetches availability for a [FullSearch].
 */
class AvailabilityFetcher(
    val getUserInfoUseCase: GetUserInfoUseCase,
    val providerApiClient: ProviderApiClient
) {

    /**
     * Suspends at least while waiting for the first user info emission. boundary and offset are
     * passed through untouched to whichever endpoint is chosen. Any path that needs stay dates
     * calls requireNotNull on them, so a missing check-in or check-out date throws
     * IllegalArgumentException instead of returning a Failure.
     */
    suspend fun fetchAvailability(
        search: FullSearch,
        boundary: Int,
        offset: Int
    ): ApiResult<*> {
        // The dedicated airport, station and onsen endpoints receive this original order. Only the
        // general requests use sortOrder2, which may have been rewritten.
        val sortOrder: SortOrderBasis = search.sortOrder
        // Each branch below sets only the fields it needs. The rest stay null and are passed to
        // the general request as null, for example an area search sends a spotId with null
        // latitude, longitude and searchRadius.
        var spotId: String? = null
        var providerId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var searchRadius: Double? = null
        // Starts equal to the search's order. It changes only from STANDARD to GEO_LOCATION for
        // searches that carry coordinates.
        var sortOrder2: SortOrderBasis = sortOrder

        // A bookmark search copies providerIds into providerId only when it is non-empty, so an
        // empty value leaves providerId null rather than sending it.
        when (val type = search.search.type) {
            is SearchType.AreaSearch -> {
                // An area search narrows results by the area's path id alone, with no coordinates.
                spotId = type.area.pathId
            }

            is SearchType.BookmarkSearch -> {
                (type.providerIds.takeIf { it.isNotEmpty() }?.let { providerId = it })
            }

            is SearchType.LocationSearch -> {
                val location = type.location
                latitude = location.lat
                longitude = location.lng
                searchRadius = type.searchRadius
                // Example: a location search with STANDARD ordering is sent as GEO_LOCATION, while
                // any other explicit order the user picked is kept.
                if (sortOrder2 == SortOrder.STANDARD) {
                    sortOrder2 = SortOrder.GEO_LOCATION
                }
            }
            is SearchType.KeywordSearch -> {
                // Airport, station and onsen suggestions have their own endpoints; the rest use the general search below.
                when(val suggestion = type.suggestion) {
                    is SearchSuggestion.Area -> {
                        // An area suggestion is treated the same as an area search, by path id
                        // only.
                        spotId = suggestion.pathId
                    }

                    is SearchSuggestion.Airport -> {

                        // The coordinates and radius come from the suggestion's search area and
                        // are sent together with the landmark. The return skips the general dated
                        // and undated dispatch at the end of the method.
                        val lat = suggestion.searchArea.latitude
                        val lng = suggestion.searchArea.longitude
                        val sr = suggestion.searchArea.searchRadius
                        // Read right before the request, so each call uses the token from the
                        // current first user info value.
                        val token = getUserInfoUseCase.repository.userInfo.first()?.accessToken
                        return providerApiClient.fetchAirport(
                            boundary,
                            offset,
                            search.search.guests.nRooms,
                            search.search.guests.nAdults,
                            requireNotNull(search.search.checkInDate),
                            requireNotNull(search.search.checkOutDate),
                            search.search.guests.nHighElementaryStudent,
                            search.search.guests.nLowElementaryStudent,
                            search.search.guests.nKidsMealFuton,
                            search.search.guests.nKidsMealOnly,
                            search.search.guests.nKidsFutonOnly,
                            search.search.guests.nKidsNone,
                            lat,
                            lng,
                            sr,
                            suggestion.landmark,
                            search.filters,
                            sortOrder,
                            token
                        )
                    }
                    is SearchSuggestion.Station -> {
                        // Same shape as the airport case, but the station is identified by
                        // stationNo instead of a landmark.
                        val lat = suggestion.searchArea.latitude
                        val lng = suggestion.searchArea.longitude
                        val sr = suggestion.searchArea.searchRadius
                        val token = getUserInfoUseCase.repository.userInfo.first()?.accessToken
                        return providerApiClient.fetchStation(
                            boundary,
                            offset,
                            search.search.guests.nRooms,
                            search.search.guests.nAdults,
                            requireNotNull(search.search.checkInDate),
                            requireNotNull(search.search.checkOutDate),
                            search.search.guests.nHighElementaryStudent,
                            search.search.guests.nLowElementaryStudent,
                            search.search.guests.nKidsMealFuton,
                            search.search.guests.nKidsMealOnly,
                            search.search.guests.nKidsFutonOnly,
                            search.search.guests.nKidsNone,
                            lat,
                            lng,
                            sr,
                            suggestion.stationNo,
                            search.filters,
                            sortOrder,
                            token
                        )
                    }
                    is SearchSuggestion.Onsen -> {
                        // Onsen requests carry no coordinates; the onsen is located by its path id
                        // and onsen code.
                        val pathId = suggestion.pathId
                        val token = getUserInfoUseCase.repository.userInfo.first()?.accessToken
                        return providerApiClient.fetchOnsen(
                            pathId,
                            suggestion.onsenCode,
                            boundary,
                            offset,
                            search.search.guests.nRooms,
                            search.search.guests.nAdults,
                            requireNotNull(search.search.checkInDate),
                            requireNotNull(search.search.checkOutDate),
                            search.search.guests.nHighElementaryStudent,
                            search.search.guests.nLowElementaryStudent,
                            search.search.guests.nKidsMealFuton,
                            search.search.guests.nKidsMealOnly,
                            search.search.guests.nKidsFutonOnly,
                            search.search.guests.nKidsNone,
                            search.filters,
                            sortOrder,
                            token
                        )
                    }
                    is SearchSuggestion.Spot -> {
                        // A spot suggestion behaves like a location search: it sets coordinates
                        // from its search area and falls through to the general request below.
                        latitude = suggestion.searchArea.latitude
                        longitude = suggestion.searchArea.longitude
                        searchRadius = suggestion.searchArea.searchRadius
                        // Applies the same STANDARD to GEO_LOCATION rewrite used for location
                        // searches.
                        if (sortOrder2 == SortOrder.STANDARD) {
                            sortOrder2 = SortOrder.GEO_LOCATION
                        }
                    }
                    is SearchSuggestion.Hotel -> {
                        // Hotel suggestions produce a Failure result rather than a thrown
                        // exception, so callers see it through the normal ApiResult path.
                        return ApiResult.Failure(TravelError.Other(IllegalStateException("Not applicable")))
                    }
                }
            }
        }
        return when {
            // Searches without dates use the undated endpoint, which takes no guest counts or stay
            // dates. Whatever spot, coordinate or provider values the branches above left set are
            // passed along with sortOrder2.
            !isDated(search.search) -> {
                val token = getUserInfoUseCase.repository.userInfo.first()?.accessToken
                // The bookmark provider value is passed here under the parameter name providerIds.
                providerApiClient.fetchUndated(
                    spotId = spotId,
                    boundary = boundary,
                    offset = offset,
                    latitude = latitude,
                    longitude = longitude,
                    searchRadius = searchRadius,
                    spotFilters = search.filters,
                    sortOrder = sortOrder2,
                    token = token,
                    providerIds = providerId
                )
            }
            else -> {
                // Also read immediately before the request, as in every other path.
                val token = getUserInfoUseCase.repository.userInfo.first()?.accessToken
                // The dated request adds the room, adult and child counts and both dates. If
                // isDated holds while either date is null, requireNotNull throws here.
                providerApiClient.fetchDated(
                    spotId = spotId,
                    boundary = boundary,
                    offset = offset,
                    nRooms = search.search.guests.nRooms,
                    nAdults = search.search.guests.nAdults,
                    checkInDate = requireNotNull(search.search.checkInDate),
                    checkOutDate = requireNotNull(search.search.checkOutDate),
                    nHighElementaryStudent = search.search.guests.nHighElementaryStudent,
                    nLowElementaryStudent = search.search.guests.nLowElementaryStudent,
                    nKidsMealFuton = search.search.guests.nKidsMealFuton,
                    nKidsMealOnly = search.search.guests.nKidsMealOnly,
                    nKidsFutonOnly = search.search.guests.nKidsFutonOnly,
                    nKidsNone = search.search.guests.nKidsNone,
                    latitude = latitude,
                    longitude = longitude,
                    searchRadius = searchRadius,
                    spotFilters = search.filters,
                    sortOrder = sortOrder2,
                    token = token,
                    providerId = providerId,
                )
            }
        }
    }
}
