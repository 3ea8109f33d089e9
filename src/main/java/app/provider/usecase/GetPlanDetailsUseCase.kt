package app.provider.usecase

import app.provider.PlanDetails
import app.provider.PlanPriceState
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import provider.data.ProviderApiClient

/**
 * A plan of an accommodation (by its id, or by name without one) for the accommodation detail's
 * search: its name and its price in the first room that sells it, rooms taken in [sortOrder].
 * Null when no room sells the plan or the rooms fail to load.
 */
class GetPlanDetailsUseCase(
    private val providerApiClient: ProviderApiClient,
    private val searchRepository: SearchRepository,
) {
    operator fun invoke(
        providerId: Long,
        planId: Int?,
        planName: String,
        sortOrder: RoomSortOrder,
        isMemberOnly: Boolean,
    ): Flow<PlanDetails?> = flow {
        val search = searchRepository.getCurrentProviderDetailSearch()
        val result = providerApiClient.fetchProviderRooms(
            providerId, search.checkInDate?.toString(), search.checkOutDate?.toString(),
            search.guests.nAdults, search.guests.nRooms,
        )
        val rooms = (result as? ApiResults.Success)?.value.orEmpty().let { rooms ->
            when (sortOrder) {
                RoomSortOrder.ROOM_SIZE_DESC -> rooms.sortedByDescending { it.roomSize ?: 0.0 }
                else -> rooms
            }
        }
        val plans = rooms.flatMap { it.plans.orEmpty() }
            .filter { if (planId != null) it.planId == planId else it.planName == planName }
        val priced = plans.filter { it.price != null }
        val plan = when (sortOrder) {
            RoomSortOrder.ROOM_CHARGE_ASC -> priced.minByOrNull { it.price!!.total.amount }
            RoomSortOrder.ROOM_CHARGE_DESC -> priced.maxByOrNull { it.price!!.total.amount }
            else -> null
        } ?: plans.firstOrNull()
        emit(
            plan?.let {
                PlanDetails(
                    name = it.planName,
                    priceState = it.price?.let { price ->
                        if (isMemberOnly && it.discountMembership != null) PlanPriceState.Member(price) else PlanPriceState.Regular(price)
                    },
                )
            }
        )
    }
}
