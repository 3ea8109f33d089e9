package app.search.flow2

import app.auth.session2.UserRepositoryRef
import auth.isLoggedIn
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import logging.Logger3
import provider.data.ItemListState
import provider.data.LocalHistory
import provider.data.NonLocalHistory
import provider.data.ProviderApiClient
import provider.data.ProviderHistoryItem
import app.result.ApiResults
import app.result.ApiResults as Result2

class ProviderHistoryDeleter(
    val providerApiClient: ProviderApiClient,
    val providerRepository: ItemListState,
    val getUserInfoUseCase: UserRepositoryRef,
    val getProviderHistoryUseCase: BusTrip,
) {
    suspend fun deleteHistory(history: ProviderHistoryItem): Result2<Unit> {
        val session = getUserInfoUseCase.repository.userInfo.first()

        // Local entries are only removed from the repository. The branch returns early, so there
        // is no API call and no refresh.
        val result: Result2<Unit> = when (history) {
            is LocalHistory -> {
                providerRepository.histories.update { ItemListState.filterDifferent(it, history) }

                return ApiResults.Success(Unit)
            }
            is NonLocalHistory -> {
                // Non-local entries need a logged-in session. Otherwise the failure is logged and
                // returned, and nothing is deleted.
                if (!session.isLoggedIn()) {
                    val error = Throwable("Can't delete non-local providerHistory=$history")
                    Logger3.error(error)
                    return ApiResults.Failure(TravelError.Other(error))
                }
                providerApiClient.deleteProviderHistories(
                    listOf(history.providerHistory.id),
                    session?.accessToken
                )
            }
        }
        // Refresh runs only after the server delete succeeds. A failure is returned as is.
        if (result is ApiResults.Success) {
            getProviderHistoryUseCase.refresh()
        }
        return result
    }
}
