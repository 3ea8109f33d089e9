/*
 * Collects member rates for one room. Each plan that has a planId is fetched in turn, and the
 * first rate of every successful response is gathered into a single list that is emitted once at
 * the end.
 */
package app.provider

import api.ApiClient
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiResults.Success

class MemberRateFetcher(
    private val room: ProviderTopRoom,
    private val rateFetcher: ApiClient,
    private val params: ProviderDetailViewModel
) {
    suspend fun fetchMemberRates(collector: FlowCollector<List<MemberRateData>>) {
        val memberRateList = mutableListOf<MemberRateData>()
        // If plans is null the loop is skipped, but the empty list is still emitted.
        room.plans?.filter { it.planId != null }?.forEach { plan ->
            plan.planId?.let { planId ->
                val rateData = rateFetcher.fetchRoomRate(
                    hotelId = params.hotelId,
                    chargeRate = planId.toInt(),
                    roomClass = room.roomCode,
                )
                // Failures and empty successes add nothing, so the list can be shorter than the
                // plan count; the entries keep plan order.
                when (rateData) {
                    is Success -> rateData.value.firstOrNull()?.let { memberRateList.add(it) }
                    else -> {}
                }
            }
        }
        collector.emit(memberRateList)
    }
}
