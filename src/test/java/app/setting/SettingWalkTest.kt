package app.setting

import android.os.Looper
import android.webkit.CookieManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di.AppComponent
import app.flow4.DismissedItem
import app.flow4.SettingRepository
import app.review.walk.ReviewWalk
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.OneAppApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Review
import standin.ReviewRoutes
import standin.StandInData

/** From the start, signed in (the review walks' start): the notices behind Home's bell, My page's theme and cache, a bookmark from the results, the profile editor from my review page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class SettingWalkTest : ReviewWalk() {
    /** Ends the activity and lets its last frames run: a frame left pending (the queue is cleared between tests) kept the next test's screen from ever redrawing. */
    @After fun end() { controller.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private val component get() = (RuntimeEnvironment.getApplication() as OneAppApplication).generatedComponent() as AppComponent

    @Test
    fun theBellListsTheNoticesAndAnOpenedOneIsKeptRead() {
        startSignedIn()
        tap("#homeNotificationButton")
        tap("New coupons for app bookings")
        // Its page (the notice's title over the web view, a share button); the title is kept read.
        waitFor { "share" in texts() && "New coupons for app bookings" in texts() }
        val store = component.notificationDataStoreProvider.get() as DataStore<Preferences>
        waitFor { runBlocking { store.data.first()[stringPreferencesKey("read_notification_list")] }.orEmpty().contains("New coupons for app bookings") }
    }

    @Test
    fun myPageStoresTheThemeAndClearsTheCache() {
        CookieManager.getInstance().setCookie("https://travel.hotelapp.example", "seen=1")
        startSignedIn()
        tap("My page"); tap("Theme settings dialog title"); tap("Light")
        waitFor { runBlocking { (component.settingRepositoryProvider.get() as SettingRepository).themeFlow.first() } == DismissedItem.MODE_LIGHT }
        tap("Title delete user information"); tap("OK")
        waitFor { CookieManager.getInstance().getCookie("https://travel.hotelapp.example") == null }
        assertEquals(null, CookieManager.getInstance().getCookie("https://travel.hotelapp.example"))
    }

    @Test
    fun aResultsCardsToggleBookmarksItAndTheBookmarksTabShowsIt() {
        startSignedIn()
        tap("Area select label"); tap("Kanto"); tap("Tokyo"); tap("Shinjuku")
        tap("Search submit button")
        waitFor { " accommodations" in texts() }
        val names = listOf("Shinjuku Central Tower Hotel", "Shinjuku Budget Stay")
        val first = texts().first { it in names }
        tap("#mapHotelCardFavoriteToggle")
        waitFor { "Added to bookmarks" in texts() }
        click(clickable().last { "Bookmarks" in it.texts() })
        waitFor { " accommodations" !in texts() && first in texts() }
    }

    @Test
    fun myReviewPagesEditButtonOpensTheProfileEditor() {
        // One own review (the button shows only beside reviews), taken out again for the other classes' walks.
        val mine = Review("rv-mine", StandInData.accommodations[2].id, ReviewRoutes.me.userId, 4, "Quiet room", "A quiet room near the station.", LocalDate.now().minusDays(2))
        val nickname = ReviewRoutes.me.nickname
        StandInData.reviews += mine
        ReviewRoutes.me.nickname = "Alice"
        try {
            startSignedIn()
            tap("My page"); tap("Title write a review")
            waitFor { "Quiet room" in texts() }
            tap("Edit")
            waitFor { "Profile icon" in texts() && "Cover image" in texts() }
        } finally {
            StandInData.reviews -= mine
            ReviewRoutes.me.nickname = nickname
        }
    }
}
