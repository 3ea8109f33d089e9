/*
 * Collects member rates for one room and emits them as a single list, calling the API once per
 * plan, one plan after another.
 */
package app.provider

import app.api.ApiClient
import app.result.ApiResults.Success
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<MemberRateData>>.getMemberRateList(
    room: ProviderRoom,
    apiClient: ApiClient,
    viewModel: ProviderDetailViewModel,
) {
    val memberRateList =
        room
            .plans
            ?.mapNotNull { plan ->
                val planId = plan.planId ?: return@mapNotNull null
                val result =
                    apiClient.getMemberRates(
                        hotelNo = viewModel.hotelNo,
                        planId = planId.toInt(),
                        roomCode = room.roomCode,
                    )
                // Only the first item of a successful result is kept, so a failed call or an empty
                // result leaves that plan out and the list can be shorter than room.plans.
                if (result is Success) result.items.firstOrNull() else null
            }.orEmpty()
    emit(memberRateList)
}
