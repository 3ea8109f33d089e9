/*
 * Deletes one provider history entry, locally or through the API depending on its variant.
 * deleteHistory reads the user info once. Local entries are filtered out of providerRepository's
 * item list and succeed at once. NonLocal entries need user info and go to providerApiClient. Only
 * a successful API deletion asks getProviderHistoryUseCase to refresh.
 */
package app.search.flow2

import app.auth.session2.UserRepositoryRef
import app.profile.extensions.hasUserInfo
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import logging.Logger3
import provider.data.ItemListState
import provider.data.Local
import provider.data.NonLocal
import provider.data.ProviderApiClient
import provider.data.ProviderHistoryItem
import app.result.ApiResults

class ProviderHistoryDeleter(
    val providerApiClient: ProviderApiClient,
    val providerRepository: ItemListState,
    val getUserInfoUseCase: UserRepositoryRef,
    val getProviderHistoryUseCase: ProviderSearchSource,
) {
    suspend fun deleteHistory(history: ProviderHistoryItem): ApiResults<Unit, TravelError> {
        // first() takes the current user info once, suspending until the flow emits a value.
        val session = getUserInfoUseCase.userRepository.userInfo.first()

        val result: ApiResults<Unit, TravelError> = when (history) {
            is Local -> {
                // update atomically replaces the current list with whatever filterDifferent
                // returns for that list and this entry.
                providerRepository.items.update { ItemListState.filterDifferent(it as List<*>, history) }

                // This returns early, so a local deletion never triggers a refresh.
                return ApiResults.Success(Unit)
            }
            is NonLocal -> {
                // Without user info the API is never called; the problem is logged and reported as
                // TravelError.Other.
                if (!session.hasUserInfo()) {
                    val error = Throwable("Can't delete non-local providerHistory=$history")
                    Logger3.instance.error(error.message, exception = error)
                    return ApiResults.Failure(TravelError.Other(error))
                }
                providerApiClient.deleteProviderHistories(
                    listOf(history.providerHistory.providerId),
                    session?.accessToken
                )
            }
        }
        // A failed API result is returned unchanged, with no refresh.
        if (result is ApiResults.Success) {
            getProviderHistoryUseCase.triggerRefresh()
        }
        return result
    }
}
