package app.search.flow2

import app.auth.session2.UserRepositoryRef
import auth.isLoggedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import provider.data.ItemListState
import provider.data.ProviderApiClient
import app.result.ApiResults
import app.result.ApiResults as Result2
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class ProviderHistorySync(
    val providerApiClient: ProviderApiClient,
    val providerRepository: ItemListState,
    val getUserInfoUseCase: UserRepositoryRef,
    val getProviderHistoryUseCase: BusTrip,
) {
    /**
     * Refreshes the history use case only when the sync ends in success. A logged-out user is not
     * treated as an error.
     */
    suspend fun syncHistory(): Result2<Unit> {
        val session = getUserInfoUseCase.repository.userInfo.first()

        // When logged out, local histories are cleared and success is returned without calling
        // refresh.
        if (!session.isLoggedIn()) {
            providerRepository.histories.update { emptyList() }
            return ApiResults.Success(Unit)
        }

        val result = withContext(coroutineContext) {
            // The collector stores the outcome of each step here; it starts out as a success.
            val latestResult = Ref.ObjectRef<Result2<Unit>>()
            latestResult.element = ApiResults.Success(Unit)
            ze.x_2.D(
                ze.x_2.E(
                    getProviderHistoryUseCase.providerHistories,
                    HistoryLoadLambda(null, getProviderHistoryUseCase, true, 0)
                ),
                2
            ).collect(RoomIdCollector(latestResult, this@ProviderHistorySync, session))
            // This stays a success unless the collector stores a different outcome.
            latestResult.element
        }

        if (result is ApiResults.Success) {
            getProviderHistoryUseCase.refresh()
        }

        return result
    }
}
