package app.search

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import provider.data.ProviderApiClient

/**
 * Every change in user info triggers a recent-searches refresh.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class GetRecentSearchesUseCase(
    private val providerApiClient: ProviderApiClient,
    private val searchRepository: SearchRepository,
    private val getUserInfoUseCase: UserRepositoryRef
) {
    /**
     * replay = 1 keeps the latest request, so a collector that subscribes later still gets it.
     */
    val refreshRequests
            = MutableSharedFlow<RefreshRequest>(replay = 1)
    private val loadingState = MutableStateFlow(false)
    private val resultRequests = MutableSharedFlow<Unit>(replay = 1)
    init {
        // There is no de-duplication, so every emission triggers a refresh, including null after
        // sign-out; mapLatest drops a pending emit once a newer user arrives.
        val flow = getUserInfoUseCase.userRepository.userInfo.map { it?.userKey }

        // ユーザー情報の変化を常時監視する（共有フロー自体は保持しない）
        flow
            .mapLatest { emitRefresh() }
            .shareIn(
                CoroutineScope(Dispatchers.IO),
                SharingStarted.Eagerly,
                0
            )
    }
    /** Each refresh request, for the readers of the recent searches (SearchViewModel). */
    val recentSearches: kotlinx.coroutines.flow.Flow<Unit> get() = refreshRequests.map { }

    /** The recent searches kept in the search database, newest first. */
    fun localRecentSearches(): List<jp.co.valvilio.travel.andro.search.data.RecentSearchType> = searchRepository.getLocalRecentSearches()

    suspend fun emitRefresh() {
        refreshRequests.emit(RefreshRequest(flow { emit(ApiResults.Success(localRecentSearches())) }))
    }

    /**
     * One refresh request and the recent searches it reads (UpdateRecentSearchFiltersUseCase): the ones kept in
     * the search database; the client has no call for a member's recent searches on the server yet.
     */
    class RefreshRequest(val resultFlow: kotlinx.coroutines.flow.Flow<ApiResults<List<RecentSearchType>, TravelError>?>)
}
