package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType
import app.result.ApiResults as ApiResult
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SearchApiClient (
    private val apiClientService: ApiClientService
        ) {
            suspend fun getCountryAreas(): ApiResult<CountryAreas, TravelError> {
                val path = "/ds/searchableAreas"
                val queryParams = mapOf<String, String?>()
                val headers = mapOf<String, String?>()
                // Cached entries live for 30 days, which is stored as 2,592,000,000 ms at the save
                // below.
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
                // Unlike getCountryAreas, this call neither reads from nor writes to the cache, so
                // every call goes to the network.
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
                return apiClientService.getEither<String, List<SearchSuggestion>>(path, true, queryParams, mapOf<String, String?>())
            }
}
