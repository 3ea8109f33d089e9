/*
 * Requests results for a saved RecentSearch: each search field is read out and passed to
 * getRecentSearchResults with the optional access token, and the result is returned wrapped in a
 * one-value flow.
 */
package app.search

import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.search.data.RecentSearch
import kotlinx.coroutines.flow.flowOf

class RecentSearchLambda(
    private val owner: GetRecentSearchesUseCase,
    private val token: AccessToken?
) : suspend (RecentSearch) -> Any {
    
    override suspend operator fun invoke(data: RecentSearch): Any {
        val apiClient = owner.providerApiClient
        val pathId = data.pathId
        val checkInDate = data.checkInDate
        val checkOutDate = data.checkOutDate
        val roomNum = data.roomNum
        val adultNum = data.adultNum
        val upClassNum = data.upClassNum
        val lowClassNum = data.lowClassNum
        val infantWithMBNum = data.infantWithMBNum
        val infantWithMNum = data.infantWithMNum
        val infantWithBNum = data.infantWithBNum
        val infantWithoutMBNum = data.infantWithoutMBNum
        val filter = data.filter
        
        // The arguments are positional, so their order must match the client's parameter list, and
        // a null token is passed on as it is.
        val result = apiClient.getRecentSearchResults(
            pathId,
            checkInDate,
            checkOutDate,
            roomNum,
            adultNum,
            upClassNum,
            lowClassNum,
            infantWithMBNum,
            infantWithMNum,
            infantWithBNum,
            infantWithoutMBNum,
            filter,
            token
        )
        // Returned as Any, though the value is a Flow that emits this single result once.
        return flowOf(result)
    }
}
