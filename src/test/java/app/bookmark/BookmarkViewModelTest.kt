/*
 * Builds BookmarkViewModel over real repositories: the API client, a guest session, in-memory
 * SQLite databases and a DataStore device id. It adds two bookmarks through BookmarkRepository4,
 * then checks the provider list and count after a refresh and after hotel 1004 is removed. All the
 * repositories the view model reads share one guest UserRepositoryRef and GetDeviceIdUseCase, so
 * the bookmarks added first are the ones fetched. Results arrive on the main looper, so each check
 * polls with waitOnMainLooper before asserting. Finally BookmarkRepository2 is queried directly to
 * confirm that the removal reached the API.
 */
package app.bookmark

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.searchRepository
import testsupport.stub
import testsupport.guestSession
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import app.auth.session.DeviceLoginStore
import app.auth.session2.DeviceIdRepository
import app.auth.session2.GetDeviceIdUseCase
import app.auth.session2.UserRepositoryRef
import app.auth.session2.UserStateController
import app.bookmarkdatabase.BookmarkDatabase
import app.bookmarkdatabase.BookmarkSchema
import app.branonex.AccessTokenService
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.favorites.FavoritesDatabase
import app.favorites.FavoritesSchema
import app.flow2.LoginSession
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.reservation2.ClearFiltersCacheUseCase
import app.search.BookmarkSearchUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import r10.one.auth.session.SessionProvider
import standin.AppClients

/** The bookmark screen's view model lists this device's bookmarks from the stand-in and removes one. */
@RunWith(RobolectricTestRunner::class)
class BookmarkViewModelTest : StandInClass() {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Unconfined runs coroutines launched by the session and the repositories on the calling
     * thread, up to their first suspension.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val clock = Clock.systemUTC()

    @Test
    fun listsTheBookmarkedHotelsAndRemovesOne() {
        val session = guestSession(clock, scope)
        val guest = UserRepositoryRef(session)
        val deviceId = GetDeviceIdUseCase(DeviceIdRepository(PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "device.preferences_pb")
        }))
        val api = BookmarkApiRepository(AppClients.get().bookmarkApiClientService())
        val search = searchRepository(guest, clock, context)
        // Both drivers are given null names and so are in-memory: no favourites exist to merge,
        // and only the two bookmarks added next are present.
        val bookmarks = BookmarkRepository4(search, scope, FavoritesDatabase(AndroidSqliteDriver(FavoritesSchema, context, null)),
            BookmarkDatabase(AndroidSqliteDriver(BookmarkSchema, context, null)), api, guest, deviceId)
        // runBlocking waits for both suspending adds to finish, so the view model is built after
        // the API already lists both hotels.
        runBlocking { bookmarks.addBookmark("1004", null); bookmarks.addBookmark("1006", null) }
        // The same UserStateController object is passed for two separate constructor parameters
        // below.
        val events = UserStateController(session)
        // LoginSession gets its own preferences file, device_login.preferences_pb, kept apart from
        // the device-id file.
        val viewModel = BookmarkViewModel(
            BookmarkTab.PROVIDER,
            LoginSession(context, stub<SessionProvider>(), session, stub<AccessTokenService>(),
                IdSDKExchangeTokenConfiguration("service", "audience", emptySet()), FirebaseCustomKeys(),
                DeviceLoginStore(PreferenceDataStoreFactory.create { File(context.filesDir, "device_login.preferences_pb") })),
            ClearFiltersCacheUseCase(FilterRepository(SearchApiClient(AppClients.get().apiClientService()))),
            BookmarkPlansRepository(api, guest, deviceId), BookmarkRepository2(api, guest, deviceId), BookmarkRepository(api, guest, deviceId),
            events, BookmarkSearchUseCase(search), bookmarks, guest, BookmarkRepositoryHolder(bookmarks), events,
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json),
        )

        // The screen collects the count, which starts it.
        viewModel.viewModelScope.launch { viewModel.providerCount.collect {} }
        // refresh runs after the count collector is launched. The wait below needs both the list
        // and the count.
        viewModel.refresh()
        // The list and the count are separate states that can update at different times, so the
        // wait holds until both equal 2.
        waitOnMainLooper { viewModel.providerBookmarks.value.size == 2 && viewModel.providerCount.value == 2 }
        // The names are compared as a set because the order of the list is not part of the check.
        assertEquals(setOf("Ginza Grand", "Hakone Mountain Onsen Ryokan"), viewModel.providerBookmarks.value.map { it.hotelName }.toSet())

        // Removal takes the Int id 1004, whereas addBookmark took the string "1004".
        viewModel.removeProviderBookmark(1004)
        waitOnMainLooper { viewModel.providerBookmarks.value.size == 1 }
        assertEquals(listOf(1006), viewModel.providerBookmarks.value.map { it.id })
        // The count has to fall to 1 together with the list, with no further wait.
        assertEquals(1, viewModel.providerCount.value)
        // The stand-in no longer lists it either.
        val after = runBlocking { BookmarkRepository2(api, guest, deviceId).fetchBookmarks(0, 30, null) }
        // Asks for page 0 with a page size of 30, and requires the hotel numbers to be exactly
        // [1006].
        assertTrue(after is app.result.ApiResults.Success && after.value.providers.map { it.hotelNo } == listOf(1006))
    }
}
