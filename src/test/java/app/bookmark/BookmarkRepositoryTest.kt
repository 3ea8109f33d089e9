/*
 * Checks that BookmarkRepository4, given a favorites database that already holds one row, copies
 * that hotel into the bookmark database when it is constructed. It then checks that a bookmark
 * added through it appears in BookmarkRepository2's remote listing. Every repository gets the same
 * guest UserRepositoryRef, GetDeviceIdUseCase and BookmarkApiRepository, so the add, the listing
 * and the plans call all carry one identity. The last step calls fetchBookmarkPlans for the same
 * hotel and then expects the listing's total to be zero.
 */
package app.bookmark

import testsupport.StandInClass
import testsupport.searchRepository
import testsupport.guestSession
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.session2.DeviceIdRepository
import app.auth.session2.GetDeviceIdUseCase
import app.auth.session2.UserRepositoryRef
import app.bookmarkdatabase.BookmarkDatabase
import app.bookmarkdatabase.BookmarkSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.favorites.FavoritesDatabase
import app.favorites.FavoritesSchema
import app.result.ApiResults
import java.io.File
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AppClients

/** Bookmarking a hotel from another screen puts it in the bookmark list; old favourites are merged in. */
@RunWith(RobolectricTestRunner::class)
class BookmarkRepositoryTest : StandInClass() {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Dispatchers.Unconfined starts launched coroutines on the calling thread, so work that the
     * session, the DataStore and the repository launch gets under way without a separate
     * dispatcher to drive.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val clock = Clock.systemUTC()

    private val guest = UserRepositoryRef(guestSession(clock, scope))
    /**
     * The device id lives in this preferences file under the app's filesDir. The one
     * GetDeviceIdUseCase is passed to every repository so that they all send the same id.
     */
    private val deviceId = GetDeviceIdUseCase(DeviceIdRepository(PreferenceDataStoreFactory.create(scope = scope) {
        File(context.filesDir, "device.preferences_pb")
    }))
    private val api = BookmarkApiRepository(AppClients.get().bookmarkApiClientService())

    @Test
    fun bookmarkedHotelIsListedAndOldFavouritesAreMerged() = runBlocking {
        // An old favourite, as the previous app version stored it.
        val favoriteDriver = AndroidSqliteDriver(FavoritesSchema, context, "favorite-test")
        // The 3 is the number of bound parameters. Indices 0 to 2 fill the three placeholders in
        // order: hotel_no 1006, the name, and date 0.
        favoriteDriver.execute(null, "INSERT INTO favorites (hotel_no, hotel_name, date) VALUES (?, ?, ?)", 3) {
            bindLong(0, 1006); bindString(1, "Hakone Mountain Onsen Ryokan"); bindLong(2, 0)
        }
        val search = searchRepository(guest, clock, context)
        // With a null name the driver opens an in-memory database, so the bookmark table starts
        // empty and only the merge can put 1006 into it.
        val bookmarkDatabase = BookmarkDatabase(AndroidSqliteDriver(BookmarkSchema, context, null))
        val repository = BookmarkRepository4(search, scope, FavoritesDatabase(favoriteDriver), bookmarkDatabase, api, guest, deviceId)
        // This is checked straight after construction, so the merge must have finished inside the
        // constructor or on the Unconfined scope. Favourite 1006 becomes the only row.
        assertEquals(listOf(1006L), bookmarkDatabase.bookmarksQueries.selectAll().executeAsList())

        // The hotel id is passed as the string "1004", while the merged row stored hotel_no as the
        // long 1006.
        assertEquals(ApiResults.Success(Unit), repository.addBookmark("1004", null))
        val providers = BookmarkRepository2(api, guest, deviceId).fetchBookmarks(0, 20, null) as ApiResults.Success
        assertEquals(listOf("Ginza Grand"), providers.value.providers.map { it.hotelName })

        // The result is ignored. Only the listing total read afterwards is asserted.
        BookmarkPlansRepository(api, guest, deviceId).fetchBookmarkPlans("1004", null)
        val after = BookmarkRepository2(api, guest, deviceId).fetchBookmarks(0, 20, null) as ApiResults.Success
        assertEquals(0, after.value.total)
    }
}
