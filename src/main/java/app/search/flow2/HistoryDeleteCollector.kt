/*
 * Collects history states and saves, in a mutable holder owned by the caller, the outcome of
 * deleting finished histories on the provider side. Each emission overwrites the holder, so after
 * collection it holds only the result for the last state seen.
 */
package app.search.flow2

import app.profile.models.UserInfo
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import provider.data.FinishedState
import provider.data.HistoryIdleState
import provider.data.HistoryState

internal class HistoryDeleteCollector(
    private val result: Ref.ObjectRef<ApiResults<Unit, TravelError>>,
    private val sync: ProviderHistorySync,
    private val userInfo: UserInfo?
) : FlowCollector<HistoryState> {
    override suspend fun emit(value: HistoryState) {
        result.element = when (value) {
            is FinishedState -> {
                val ids = value.histories.map { it.providerHistory.providerId }
                sync.providerApiClient.deleteProviderHistories(
                    providerIds = ids,
                    accessToken = userInfo?.accessToken
                )
            }

            // An idle state needs no request and counts as success.
            HistoryIdleState -> ApiResults.Success(Unit)
        }
    }
}
