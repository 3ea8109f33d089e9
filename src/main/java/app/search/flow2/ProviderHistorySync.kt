/*
 * Syncs provider history for a user who has user info; otherwise it clears the local item list and
 * reports success. For such a user, the first two states from historyStates are collected into a
 * HistoryDeleteCollector. historyStates is built from the refresh flow and a HistoryLoadLambda.
 * The collector writes each step's outcome into a shared ObjectRef. The last stored value becomes
 * the result, and a success triggers another refresh.
 */
package app.search.flow2

import app.auth.session2.UserRepositoryRef
import app.profile.extensions.hasUserInfo
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.take
import provider.data.HistoryLoadLambda
import provider.data.historyStates
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import provider.data.ItemListState
import provider.data.ProviderApiClient
import app.result.ApiResults
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class ProviderHistorySync(
    val providerApiClient: ProviderApiClient,
    val providerRepository: ItemListState,
    val getUserInfoUseCase: UserRepositoryRef,
    val getProviderHistoryUseCase: ProviderSearchSource,
) {
    suspend fun syncHistory(): ApiResults<Unit, TravelError> {
        val session = getUserInfoUseCase.userRepository.userInfo.first()

        // Without user info nothing is fetched; emptying the list and returning success is the
        // whole outcome.
        if (!session.hasUserInfo()) {
            providerRepository.items.update { emptyList<Any?>() }
            return ApiResults.Success(Unit)
        }

        val result = withContext(coroutineContext) {
            // The collector stores the outcome of each step here; it starts out as a success.
            val latestResult = Ref.ObjectRef<ApiResults<Unit, TravelError>>()
            latestResult.element = ApiResults.Success(Unit)
            // take(2) ends collection after two emissions, so collect returns and the stored
            // result can be read; if fewer arrive, collect waits for the flow to complete.
            historyStates(
                getProviderHistoryUseCase.refreshFlow,
                HistoryLoadLambda(null, getProviderHistoryUseCase, true, 0)
            ).take(
                2
            ).collect(HistoryDeleteCollector(latestResult, this@ProviderHistorySync, session))
            // If the collector never writes, this is still the initial success.
            latestResult.element
        }

        // A failure is returned as is, without triggering a refresh.
        if (result is ApiResults.Success) {
            getProviderHistoryUseCase.triggerRefresh()
        }

        return result
    }
}
