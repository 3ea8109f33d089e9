/*
 * Runs one provider search for each invocation: it reads the current user once from the
 * repository's dispatcher, calls the provider API client with the request's dates, guest counts
 * and filter, together with the constructor's sequence id, limit, sort key and order, and emits
 * the raw response to the collector.
 */
package app.search.flow2

import app.profile.models.UserInfo
import flow.FlowCollector
import flow.FlowUtils
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.BasicSearchRequest

class SearchFlowLambda(
    private val params: SearchParams,
    private val sequenceId: Long,
    private val limit: Int?,
    private val sortKey: String?,
    private val sortOrder: SortOrderBasis
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, request: BasicSearchRequest) {
        val repository = params.getUserInfoUseCase.repository
        // When no user is present, accessToken stays null and the search still runs without a
        // token.
        val userInfo = FlowUtils.awaitOnce(repository.dispatcher) as UserInfo?
        val accessToken = userInfo?.accessToken
        // Arguments are positional, so this order must follow the client's parameter list: the
        // dates, sequenceId, limit and sortKey come first, then the eight guest counts, then
        // sortOrder, the filter request and the token.
        val response = params.providerApiClient.search(
            request.checkInDate,
            request.checkOutDate,
            sequenceId,
            limit,
            sortKey,
            request.roomNum,
            request.adultNum,
            request.upClassNum,
            request.lowClassNum,
            request.infantWithMBNum,
            request.infantWithMNum,
            request.infantWithBNum,
            request.infantWithoutMBNum,
            sortOrder,
            request.filterRequest,
            accessToken
        )
        collector.emit(response)
    }
}
