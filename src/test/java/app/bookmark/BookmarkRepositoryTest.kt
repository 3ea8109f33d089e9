package app.bookmark

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.session.AuthSessionManager
import app.auth.session2.DeviceIdRepository
import app.auth.session2.GetDeviceIdUseCase
import app.auth.session2.UserRepositoryRef
import app.bookmarkdatabase.BookmarkDatabase
import app.bookmarkdatabase.BookmarkSchema
import app.branonex.AccessTokenService
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.favorites.FavoritesDatabase
import app.favorites.FavoritesSchema
import app.result.ApiResults
import java.io.File
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule
import jp.co.valvilio.travel.andro.search.data.repository.AreaColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.FilterRequestColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.GuestsColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.LocationColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.repository.SuggestionColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.TimeStampColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.UserInfoColumnAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AppClients
import standin.StandInServer

/** Bookmarking a hotel from another screen puts it in the bookmark list; old favourites are merged in. */
@RunWith(RobolectricTestRunner::class)
class BookmarkRepositoryTest {
    private val server = StandInServer.startForApp()
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val clock = Clock.systemUTC()

    private val guest = UserRepositoryRef(
        AuthSessionManager(
            scope, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService,
            TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock,
        ).apply { runBlocking { logout(false) } }
    )
    private val deviceId = GetDeviceIdUseCase(DeviceIdRepository(PreferenceDataStoreFactory.create(scope = scope) {
        File(context.filesDir, "device.preferences_pb")
    }))
    private val api = BookmarkApiRepository(AppClients.get().bookmarkApiClientService())

    @After
    fun stop() {
        server.stop()
        StandInServer.clearAppSetting()
    }

    @Test
    fun bookmarkedHotelIsListedAndOldFavouritesAreMerged() = runBlocking {
        // An old favourite, as the previous app version stored it.
        val favoriteDriver = AndroidSqliteDriver(FavoritesSchema, context, "favorite-test")
        favoriteDriver.execute(null, "INSERT INTO favorites (hotel_no, hotel_name, date) VALUES (?, ?, ?)", 3) {
            bindLong(0, 1006); bindString(1, "Hakone Mountain Onsen Ryokan"); bindLong(2, 0)
        }
        val json = SearchDataModule.provideKotlinxJson()
        val search = SearchRepository(
            SearchDataModule.provideSearchDatabase(context, GuestsColumnAdapter(json), AreaColumnAdapter(json), LocationColumnAdapter(json),
                SuggestionColumnAdapter(json), UserInfoColumnAdapter(json), TimeStampColumnAdapter(json), FilterRequestColumnAdapter(json)),
            guest, clock, Dispatchers.Unconfined,
        )
        val bookmarkDatabase = BookmarkDatabase(AndroidSqliteDriver(BookmarkSchema, context, null))
        val repository = BookmarkRepository4(search, scope, FavoritesDatabase(favoriteDriver), bookmarkDatabase, api, guest, deviceId)
        assertEquals(listOf(1006L), bookmarkDatabase.bookmarksQueries.selectAll().executeAsList())

        assertEquals(ApiResults.Success(Unit), repository.addBookmark("1004", null))
        val providers = BookmarkRepository2(api, guest, deviceId).fetchBookmarks(0, 20, null) as ApiResults.Success
        assertEquals(listOf("Ginza Grand"), providers.value.providers.map { it.hotelName })

        BookmarkPlansRepository(api, guest, deviceId).fetchBookmarkPlans("1004", null)
        val after = BookmarkRepository2(api, guest, deviceId).fetchBookmarks(0, 20, null) as ApiResults.Success
        assertEquals(0, after.value.total)
    }
}
