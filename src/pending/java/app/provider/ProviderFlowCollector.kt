/*
 * Builds a flow for one top plan, with a MemberRateCollector3 given the plan, repository and view
 * model as the flow's producer block.
 */
package app.provider

import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import provider.data.ProviderTopPlan

/**
 * [MemberRateCollector3]からflowを生成し、Dispatchers.Default上で流す
 */
internal class ProviderFlowCollector(
    private val repository: ApiClient,
    private val callback: ProviderDetailViewModel,
) {
    /**
     * With flowOn, the producer runs on Dispatchers.Default, while collection stays in the
     * collector's own context.
     */
    operator fun invoke(providerTopPlan: ProviderTopPlan) = flow(
        MemberRateCollector3(
            providerTopPlan,
            repository,
            callback
        )
    ).flowOn(Dispatchers.Default)
}
