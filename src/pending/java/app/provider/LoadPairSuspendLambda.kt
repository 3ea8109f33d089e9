/*
 * Suspend callback that passes one plan to two view-model loaders in turn, calling plansLoader
 * before roomDetailPlanMemberRateLoader.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope
import provider.data.Plan

internal class LoadPairSuspendLambda(
    private val viewModel: RoomViewModel,
    private val request: Plan
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.plansLoader.load(request)
        viewModel.roomDetailPlanMemberRateLoader.load(request)
    }
}
