/*
 * Suspend mapper from a ProviderRoom to a flow, holding the plan repository and the view model
 * that each flow it builds needs.
 */
package app.provider

import app.plan.PlanRepository
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RoomFlowCollector(
    val planRepository: PlanRepository,
    val viewModel: ProviderDetailViewModel,
) : suspend (ProviderRoom) -> Flow<*> {
    // maps each emitted room to a flow built for that room
    override suspend fun invoke(currentRoom: ProviderRoom): Flow<*> {
        // Each call builds a new cold flow whose body is a MemberRateCollector over this room,
        // repository and view model. flowOn makes that body run in we.V.a, while collectors keep
        // their own context.
        return flow(MemberRateCollector(
            currentRoom,
            planRepository,
            viewModel
        )).flowOn(we.V.a)
    }
}
