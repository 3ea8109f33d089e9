package jp.co.valvilio.travel.andro.search.data.repository

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import java.util.concurrent.ConcurrentHashMap
import jp.co.valvilio.travel.andro.common.utils.annotations.kover.KoverExclude
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.isDated
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Filter Repository
 */
class FilterRepository(
    private val searchApiClient: SearchApiClient
) {

    /**
     * Holds one result per page type. ConcurrentHashMap lets coroutines on different threads read
     * and write it.
     */
    private val filterStates = ConcurrentHashMap<FilterPageType, ApiResults<List<BaseFilter>, TravelError>>()

    @KoverExclude
    fun clearCachedFilters() {
        // The next getFilters call for every page type requests again.
        filterStates.clear()
    }

    // A cached failure is requested again; a cached success is reused.
    suspend fun getFilters(pageType: FilterPageType, accessToken: AccessToken?): ApiResults<List<BaseFilter>, TravelError> = when (
        val configResult = filterStates[pageType]
    ) {
        null -> searchApiClient.getFilters(
            pageType = pageType,
            accessToken = accessToken
        )

        is ApiResults.Failure -> searchApiClient.getFilters(
            pageType = pageType,
            accessToken = accessToken
        )

        is ApiResults.Success -> configResult
    }.also {
        // Every result is stored, including failures, so the next call for this page type retries.
        filterStates[pageType] = it
    }

    /**
     * The filters on offer for a page (FilterFlowFactory), a price range ahead on dated pages; when the request
     * fails, the page's selection itself (its price range only on a dated page), so the selection is kept.
     */
    fun filters(pageType: FilterPageType, selectedFilters: List<BaseFilter.Filter>, accessToken: AccessToken? = null): Flow<List<BaseFilter>> = flow {
        emit(
            when (val result = getFilters(pageType, accessToken)) {
                is ApiResults.Success -> (if (pageType.isDated()) listOf(BaseFilter.Filter.Standalone.PriceRange()) else emptyList()) + result.value
                is ApiResults.Failure -> selectedFilters.filter { it !is BaseFilter.Filter.Standalone.PriceRange || pageType.isDated() }
            },
        )
    }
}
