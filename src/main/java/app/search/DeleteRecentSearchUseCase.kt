/*
 * Deletes one recent search entry and reports the outcome as an ApiResult. Local entries are
 * removed through the search repository. Non-local entries are deleted remotely through the
 * provider API client, using the signed-in user's access token. User info is read once before
 * branching, so local deletions also wait for it.
 */
package app.search

import app.profile.extensions.hasUserInfo
import logging.Logger3
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import app.auth.session2.UserRepositoryRef
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.first
import provider.data.ProviderApiClient

class DeleteRecentSearchUseCase(
    private val providerApiClient: ProviderApiClient,
    private val searchRepository: SearchRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
) {

    suspend fun deleteRecentSearch(recentSearch: RecentSearchType): ApiResult<Unit, TravelError> {
        // first() suspends until the user repository's flow emits a value, and only that first
        // value is used.
        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        return when (recentSearch) {
            is RecentSearchType.Local -> {
                searchRepository.deleteLocalRecentSearch(searchIdEntity = recentSearch.searchEntityId)
                // Success is returned once the repository call returns; any exception it throws
                // reaches the caller.
                return Success(Unit)
            }

            is RecentSearchType.NonLocal -> {
                // Without user info the remote entry is not touched: the failure is logged and
                // returned as TravelError.Other.
                if (!userInfo.hasUserInfo()) {
                    val throwable = Throwable("Can't delete non-local recentSearch=${recentSearch.recentSearch}")
                    Logger3.instance.error(throwable.message, exception = throwable)
                    return Failure(TravelError.Other(throwable))
                }

                val recentSearchId = recentSearch.recentSearch.id
                val accessToken = userInfo?.accessToken
                // The remote call's own ApiResult becomes the function's result.
                providerApiClient.deleteRecentSearchRemote(recentSearchId = recentSearchId, accessToken = accessToken)
            }
        }
    }
}
