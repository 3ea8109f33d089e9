/*
 * Builds the area-selection state for the search screen: a given parent area is wrapped as a
 * NonRoot, otherwise the country's areas are fetched through SearchApiClient and wrapped as a Root
 * holding main cities and regions. A successful fetch is reused on later root calls and a failed
 * one is retried. NonRoot results carry the depth worked out by the last successful root load,
 * which is 1 until such a load happens.
 */
package app.search

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.CountryAreas
import jp.co.valvilio.travel.andro.search.data.SearchApiClient

class AreaHierarchyLoader(
    private val searchApiClient: SearchApiClient
) {
    /**
     * Only a Success is reused; a Failure or null leads to a new request.
     */
    private var cachedResult: ApiResults<CountryAreas, TravelError>? = null
    /**
     * Maximum nesting of regions from the last successful root load, shared with later NonRoot
     * results.
     */
    private var depth: Int = 1

    companion object {
        /**
         * A null area counts 0, an area whose children are null or empty counts 1, and each
         * further level adds one; a region whose child has one child gives 3.
         */
        fun computeDepth(area: Area?): Int {
            if (area == null) return 0
            return 1 + (area.areas?.maxOfOrNull { computeDepth(it) } ?: 0)
        }
    }

    suspend fun loadCountryAreas(area: Area?): ApiResults<AreaSelection, TravelError> {
        // 親エリアがある場合は Non-Root として返却
        area?.let {
            return Success(
                NonRoot(
                    area = it,
                    maxDepth = depth,
                )
            )
        }
        // Root 用データは取得成功済みの cachedResult があれば再利用
        val result =
            when (val r = cachedResult) {
                is Success<*> -> r
                is Failure<*>, null -> searchApiClient.getCountryAreas()
            }
        cachedResult = result

        return when (result) {
            is Success<*> -> {
                val country = result.value as CountryAreas
                val areasMap = mapOf(
                    AreaType.MAIN_CITIES to country.mainCities,
                    AreaType.REGIONS to country.regions,
                )
                // Each region adds 1 to its own depth, so a region with no sub-areas gives 2 and
                // an empty regions list falls back to 1; main cities are not counted.
                depth = country.regions.maxOfOrNull { 1 + computeDepth(it) } ?: 1
                Success(
                    Root(
                        countryPathId = country.pathId,
                        countryName = country.name,
                        areas = areasMap,
                        maxDepth = depth,
                    )
                )
            }

            is Failure<*> -> result as Failure<TravelError>
        }
    }

}
