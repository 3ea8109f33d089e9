/*
 * Runs one basic provider search for a request and emits its API result once to the given
 * collector. The flags, order key and sort basis are fixed for each instance, while dates and
 * guest counts come from each request. The access token is read from the first user-info event, so
 * the call waits until that flow emits or completes.
 */
package app.search.flow2

import app.result.ApiResults as ApiResult
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.BasicSearchRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class BasicSearchFlow(
    private val context: SearchDependencies,
    private val key: Long,
    private val orderKey: String,
    private val order: SortOrderBasis
) {
    suspend fun collect(collector: FlowCollector<ApiResult<*>?>, request: BasicSearchRequest) {
        // Without a check-in date the search uses one room, one adult and no children.
        val fallbackEmpty = request.checkInDate == null
        // Example: a request with no check-in date and three adults sends one room and one adult,
        // while the checkout date and filter still pass through unchanged.
        val result = context.providerApiClient.searchBasic(
            checkInDate = request.checkInDate,
            checkOutDate = request.checkOutDate,
            flags = key,
            orderKey = orderKey,
            roomNum = if (fallbackEmpty) 1 else request.roomNum,
            adultNum = if (fallbackEmpty) 1 else request.adultNum,
            upClassNum = if (fallbackEmpty) 0 else request.upClassNum,
            lowClassNum = if (fallbackEmpty) 0 else request.lowClassNum,
            infantWithMBNum = if (fallbackEmpty) 0 else request.infantWithMBNum,
            infantWithMNum = if (fallbackEmpty) 0 else request.infantWithMNum,
            infantWithBNum = if (fallbackEmpty) 0 else request.infantWithBNum,
            infantWithoutMBNum = if (fallbackEmpty) 0 else request.infantWithoutMBNum,
            sortOrder = order,
            filterRequest = request.filterRequest,
            accessToken = context.getUserInfoUseCase.repository.eventFlow.firstOrNull()?.accessToken
        )
        collector.emit(result)
    }
}
