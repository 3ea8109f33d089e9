/*
 * Returns a cold flow for one plan whose body is MemberRateCollector2; nothing runs until the flow
 * is collected, and each collection runs the body again.
 */
package app.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import provider.data.ProviderPlan
import repository.PlanRepository
import we.V

class ProviderFlowLambda2(val source: PlanRepository, val owner: ProviderDetailViewModel) {

    suspend operator fun invoke(flowValue: ProviderPlan): Flow<*> =
        flow(
            MemberRateCollector2(flowValue, source, owner)
        ).flowOn(V.a)
}
