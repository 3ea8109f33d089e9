/*
 * Queries member rates for each room of a plan, one room after another. It keeps the first rate
 * from each successful response and emits the gathered list once.
 */
package app.provider

import client.ApiClient
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import kotlinx.coroutines.flow.FlowCollector
import provider.data.ProviderTopPlan
import app.result.ApiResults

class MemberRateCollector3(
    private val input: ProviderTopPlan,
    private val rateProvider: ApiClient,
    private val params: ProviderDetailViewModel
) :
    suspend (FlowCollector<List<MemberRateData>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<MemberRateData>>
    ) {
        val results = mutableListOf<MemberRateData>()
        // With no planId, no rates are requested and an empty list is still emitted.
        input.planId?.toInt()?.let { planId->
            input.rooms?.forEach { room ->
                when (val result = rateProvider.getMemberRate(params.hotelNo, planId, room.roomCode)) {
                    is ApiResults.Success -> {
                        (result.value as List<MemberRateData>).firstOrNull()?.let {
                            results.add(it)
                        }
                    }
                    is ApiResults.Failure -> {}
                }
            }
        }

        // Failed or empty responses are skipped, so three rooms with one failure emit two rates.
        collector.emit(results)
    }
}
