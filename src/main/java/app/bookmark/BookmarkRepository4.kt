/*
 * Merges saved favorites into the bookmark database, turns filter lists into a bookmark count, and
 * forwards add-bookmark calls to the API client. On construction it launches, on the application
 * scope, a merge of every row selected from the favorites database into the bookmark database.
 * Filter lists pushed to searchRequests become a BookmarkCount in searchState, which starts at
 * MINIMUM and is collected eagerly, so it holds a value before anyone reads it. addBookmark reads
 * the device id and the user's access token, then passes both to the bookmark API client with the
 * provider and plan ids.
 */
package app.bookmark

import app.auth.session2.GetDeviceIdUseCase
import app.auth.session2.UserRepositoryRef
import app.bookmarkdatabase.BookmarkDatabase
import app.favorites.FavoritesDatabase
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import app.result.ApiResults
import jp.co.valvilio.travel.andro.beans.SearchFilter
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class BookmarkRepository4(
    searchRepository: SearchRepository,
    applicationScope: CoroutineScope,
    val favoriteDatabase: FavoritesDatabase,
    val bookmarkDatabase: BookmarkDatabase,
    val bookmarkApiClient: BookmarkApiRepository,
    val getUserInfoUseCase: UserRepositoryRef,
    val getDeviceIdUseCase: GetDeviceIdUseCase,
) {
    // Mapped last search, starting with an initial emission
    val searchSource =
        searchRepository.getLastSearchFlow()
            .map { it?.guests }
            .onStart { emit(null) }
    /**
     * replay = 1 keeps the latest filter list, so a list emitted before stateIn's collector
     * subscribes is still seen.
     */
    val searchRequests = MutableSharedFlow<List<SearchFilter>>(replay = 1)
    val searchState =
        searchRequests
            .mapLatest { filters ->
                if (filters.isNotEmpty()) {
                    // Both counts are the list size, so three filters give BookmarkCount(3, 3).
                    BookmarkCount(filters.size, filters.size)
                } else {
                    // An empty list gives MINIMUM, the same value searchState starts with.
                    MINIMUM
                }
            }
            .stateIn(
                applicationScope,
                SharingStarted.Eagerly,
                MINIMUM,
            )

    init {
        applicationScope.launch {
            // The merge runs once, at construction, and is not tied to any caller, so it may still
            // be running when addBookmark is first called.
            bookmarkDatabase.mergeFavorite(favoriteDatabase.favoritesQueries.selectAll().executeAsList())
        }
    }

    suspend fun addBookmark(providerId: String, planId: String?): ApiResults<Unit, TravelError> {
        // first() suspends until the device id flow emits, so addBookmark waits for a device id.
        val deviceId = getDeviceIdUseCase.repository.deviceId.first()
        // firstOrNull lets a missing user pass as null, and then no access token is sent.
        val user = getUserInfoUseCase.userRepository.userInfo.firstOrNull()
        return bookmarkApiClient.fetchDomesticBookmarks(providerId, planId, deviceId, user?.accessToken)
    }
}
