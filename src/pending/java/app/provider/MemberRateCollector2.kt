/*
 * Collects member rates for the rooms of a plan and emits them as one list, fetching one room at a
 * time by hotel number, plan ID and room code.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import kotlinx.coroutines.flow.FlowCollector

private class MemberRateCollector2(
    private val searchParams: ProviderPlan,
    private val fetchRepository: ApiClient,
    private val tracker: ProviderDetailViewModel
) {
    suspend fun invoke(it: FlowCollector<List<MemberRateData>>) {
        val resultList = mutableListOf<MemberRateData>()
        val planId = searchParams.planId?.toInt()
        val rooms = searchParams.rooms
        // A missing plan ID or room list skips every fetch, but the empty list is still emitted.
        if (planId != null && rooms != null) {
            for (r in rooms) {
                val result = fetchRepository.fetchMemberRates(tracker.hotelNo, planId, r.roomCode)
                if (result is ApiResults.Success) {
                    // Only the first rate of each successful result is kept; failed or empty
                    // results add nothing.
                    result.data.firstOrNull()?.let { resultList.add(it) }
                }
            }
        }
        it.emit(resultList)
    }
}
