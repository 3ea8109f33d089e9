/*
 * Holds filter page-type helpers and a thin client for the search endpoints. getChildTypes links
 * each FilterPageType to a set of other page types, and isDated splits page types into dated and
 * undated, with TOP counting as dated. SearchApiClient sends three GET requests through
 * ApiClientService.getEither; each gives the path, the query parameters and the headers, and gets
 * back an ApiResult holding either the decoded body or a TravelError. Only getCountryAreas passes
 * a cache policy.
 */
package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.search.data.FilterPageType.*
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import app.result.ApiResults as ApiResult
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Returns the page types linked to this one, and no type lists itself. Every dated page except TOP
 * lists its undated counterpart and every undated page lists its dated one, so the room and plan
 * detail pages point only at each other. isSettingNewFilters matters only for TOP, where true
 * yields an empty set.
 */
fun FilterPageType.getChildTypes(isSettingNewFilters: Boolean = false): Set<FilterPageType> {
    return when (this) {
        FilterPageType.TOP -> {
            if (isSettingNewFilters) {
                emptySet()
            } else {
                // TOP links to the regular hotel lists and to every room-plan and detail page, but
                // not to the bookmark hotel lists.
                setOf(
                    HOTEL_LIST_DATED,
                    HOTEL_LIST_UNDATED,
                    ROOM_PLAN_LIST_DATED,
                    ROOM_PLAN_LIST_UNDATED,
                    ROOM_DETAIL_DATED,
                    PLAN_DETAIL_DATED,
                    ROOM_DETAIL_UNDATED,
                    PLAN_DETAIL_UNDATED
                )
            }
        }
        // Both regular hotel lists link back to TOP and to every room-plan and detail page.
        HOTEL_LIST_DATED -> setOf(
            TOP,
            HOTEL_LIST_UNDATED,
            ROOM_PLAN_LIST_DATED,
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
        // Room-plan lists link to their counterpart and to the four detail pages, but never to the
        // hotel lists or TOP.
        ROOM_PLAN_LIST_DATED -> setOf(
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
        ROOM_DETAIL_DATED -> setOf(ROOM_DETAIL_UNDATED)
        PLAN_DETAIL_DATED -> setOf(PLAN_DETAIL_UNDATED)
        // Bookmark hotel lists mirror the regular ones but link to each other instead of to TOP or
        // the regular hotel lists.
        BOOKMARK_SEARCH_HOTEL_LIST_DATED -> setOf(
            BOOKMARK_SEARCH_HOTEL_LIST_UNDATED,
            ROOM_PLAN_LIST_DATED,
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
        HOTEL_LIST_UNDATED -> setOf(
            TOP,
            HOTEL_LIST_DATED,
            ROOM_PLAN_LIST_DATED,
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
        ROOM_PLAN_LIST_UNDATED -> setOf(
            ROOM_PLAN_LIST_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED
        )
        ROOM_DETAIL_UNDATED -> setOf(ROOM_DETAIL_DATED)
        PLAN_DETAIL_UNDATED -> setOf(PLAN_DETAIL_DATED)
        BOOKMARK_SEARCH_HOTEL_LIST_UNDATED -> setOf(
            BOOKMARK_SEARCH_HOTEL_LIST_DATED,
            ROOM_PLAN_LIST_DATED,
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
    }
}

/**
 * TOP is grouped with the dated pages, so it returns true. The when has no else branch, so any new
 * FilterPageType must be placed on one side.
 */
fun FilterPageType.isDated(): Boolean {
    return when (this) {
        TOP,
        HOTEL_LIST_DATED,
        ROOM_PLAN_LIST_DATED,
        ROOM_DETAIL_DATED,
        PLAN_DETAIL_DATED,
        BOOKMARK_SEARCH_HOTEL_LIST_DATED -> true
        HOTEL_LIST_UNDATED,
        ROOM_PLAN_LIST_UNDATED,
        ROOM_DETAIL_UNDATED,
        PLAN_DETAIL_UNDATED,
        BOOKMARK_SEARCH_HOTEL_LIST_UNDATED -> false
    }
}

/**
 * The only state is the injected service, and every method is a suspend function, so each must be
 * called from a coroutine.
 */
class SearchApiClient (
    private val apiClientService: ApiClientService
        ) {
            suspend fun getCountryAreas(): ApiResult<CountryAreas, TravelError> {
                val path = "/ds/searchableAreas"
                val queryParams = mapOf<String, String?>()
                val headers = mapOf<String, String?>()
                val cachePolicy = RequestType.CacheFirst(30.toDuration(DurationUnit.DAYS))

                // BaseNetworkService.getEither: a cache hit skips the network call; a miss checks the
                // path, fetches and saves the response for 30 days. Errors become TravelError.
                return apiClientService.getEither<String, CountryAreas>(path, true, queryParams, headers, cachePolicy)
            }

            suspend fun getFilters(
                pageType: FilterPageType,
                accessToken: AccessToken? = null
            ): ApiResult<List<BaseFilter>, TravelError> {
                val path = "/ds/filters"
                val queryParams = mapOf("page" to pageType.pageName)
                val headers = accessToken.toAuthHeader()
                // Unlike getCountryAreas, this call passes no cache policy, so getEither's default
                // applies; the token, null by default, is turned into headers by toAuthHeader.
                return apiClientService.getEither<String, List<BaseFilter>>(path, true, queryParams, headers)
            }

            /**
             * Suggestions (areas, hotels, stations, airports, onsen, spots) for the typed keyword, in
             * the given language (ja-JP or en-US). Never cached: each keystroke asks the server.
             */
            suspend fun fetchKeywordSuggestions(
                keyword: String,
                language: String,
            ): ApiResult<List<SearchSuggestion>, TravelError> {
                val path = "/ds/suggestions"
                val queryParams = mapOf("keyword" to keyword, "language" to language)
                // The keyword and language are the only query parameters, and the empty header map
                // means the request carries no access token.
                return apiClientService.getEither<String, List<SearchSuggestion>>(path, true, queryParams, mapOf<String, String?>())
            }
}
