@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.setting

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.util.ReflectionHelpers
import app.bookmark.BookmarkRepository4
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import standin.HomeRoutes
import app.bookmarkdatabase.BookmarkDatabase
import jp.co.valvilio.travel.andro.db.StoredHotelDatabaseHelper
import android.webkit.CookieManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di.AppComponent
import app.flow4.DismissedItem
import app.flow4.SettingRepository
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.review.walk.ReviewWalk
import java.time.LocalDate
import jp.co.valvilio.travel.andro.OneAppApplication
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.coroutines.runBlocking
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

/** From the start, signed in (the review walks' start): the notices behind Home's bell, My page's theme, cache, browsing history, help and legal pages, a bookmark from the results, the bookmark lists (count, remove, plan paging, select and search), the old favourites merged into the bookmarks, the profile editor from my review page and its nickname, text and SNS editors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class SettingWalkTest : ReviewWalk() {
    private val component get() = (RuntimeEnvironment.getApplication() as OneAppApplication).generatedComponent() as AppComponent

    @Test
    fun theBellListsTheNoticesAndAnOpenedOneIsKeptRead() {
        startSignedIn()
        // The home's header shows the member's points (the stand-in's total) before the bell.
        val points = jp.co.valvilio.travel.andro.common.utils.numberFormatter.format(standin.StandInData.reservations.filter { !it.cancelled }.sumOf { it.total } / 100)
        waitFor { texts().let { it.getOrNull(it.indexOf("#homeMemberPointInfoIcon") + 1) == points } }
        tap("#homeNotificationBellIcon")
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
        tap("My page"); tap("Theme")
        // The sheet's header names it; the signed-in page's logout asks in plain words (no raw placeholder).
        waitFor { "Display theme" in texts() }
        tap("Light")
        waitFor { runBlocking { (component.settingRepositoryProvider.get() as SettingRepository).themeFlow.first() } == DismissedItem.MODE_LIGHT }
        tap("Delete user information"); tap("OK")
        waitFor { CookieManager.getInstance().getCookie("https://travel.hotelapp.example") == null }
        assertEquals(null, CookieManager.getInstance().getCookie("https://travel.hotelapp.example"))
        tap("Log out")
        waitFor { "Do you want to log out?" in texts() }
    }

    @Test
    fun aResultsCardsToggleBookmarksItAndTheBookmarksTabShowsIt() {
        startSignedIn()
        tap("Select area"); tap("Kanto"); tap("Tokyo"); tap("Shinjuku")
        tap("Search")
        waitFor { " accommodations" in texts() }
        val names = listOf("Shinjuku Central Tower Hotel", "Shinjuku Budget Stay")
        val first = texts().first { it in names }
        tap("#providerListSimpleItemFavoriteToggle")
        waitFor { "Added to bookmarks" in texts() }
        click(clickable().last { "Bookmarks" in it.texts() })
        waitFor { " accommodations" !in texts() && first in texts() }
    }

    @Test
    fun myReviewPagesEditButtonOpensTheProfileEditor() = inProfileEditor {
        waitFor { "Profile icon" in texts() && "Cover image" in texts() }
        // The age-and-gender toggle (on = hidden) is saved on the profile
        click(nodes().first { SemanticsProperties.ToggleableState in it.config })
        waitFor { !ReviewRoutes.me.isAgeAndGenderVisible }
    }

    @Test
    fun theNicknameRowOpensTheNicknameEditorWhoseSavedNameTheRowShows() = inProfileEditor {
        tap("Alice")
        // The screen loads the profile's nickname into the field: let it settle before typing
        waitFor { "Back" in texts() }
        val settled = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > settled }
        setText("Onsen lover")
        tap("Back")
        waitFor { "Nickname" in texts() && "Onsen lover" in texts() }
        assertEquals("Onsen lover", ReviewRoutes.me.nickname)
    }

    @Test
    fun theUserIdRowOpensTheTextEditorWithTheCodesMessage() = inProfileEditor {
        // The own page passes the editor no user id (the page's user id state), so the row shows none
        val rows = nodes()
        click(rows.drop(rows.indexOfFirst { "User ID" in it.texts() }).first { SemanticsActions.OnClick in it.config })
        waitFor { "Done" in texts() }
        setText("ab")
        waitFor { "User ID must be at least 3 characters" in texts() }
    }

    @Test
    fun aNewUserIdKeepsTheReviewsOnMyReviewPage() = inProfileEditor {
        val old = ReviewRoutes.me.userId
        try {
            val rows = nodes()
            click(rows.drop(rows.indexOfFirst { "User ID" in it.texts() }).first { SemanticsActions.OnClick in it.config })
            waitFor { "Done" in texts() }
            setText("alice01")
            tap("Done")
            waitFor { "Edit profile" in texts() && "alice01" in texts() }
            back()
            waitFor { "Quiet room" in texts() }
        } finally { ReviewRoutes.me.userId = old }
    }

    @Test
    fun theSnsRowOpensTheLinkListAndItsReorder() = inProfileEditor {
        tap("1")
        waitFor { "X/inns" in texts() }
        tap("Sort")
        waitFor { "Done" in texts() }
    }

    @Test
    fun aNewSnsLinksIdIsTakenAsTyped() = inProfileEditor {
        tap("1")
        tap("Instagram")
        waitFor { "Done" in texts() }
        setText("instagram.com/alice")
        val settled = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > settled }
        // No error, and Done is enabled
        assertTrue(texts().toString(), "The ID contains characters that are not allowed" !in texts())
        assertTrue(clickable().first { "Done" in it.texts() }.config.getOrNull(SemanticsProperties.Disabled) == null)
    }

    @Test
    fun myPagesHelpAndLegalRowsOpenTheirPages() {
        startSignedIn()
        tap("My page")
        listOf("FAQ" to "https://travel-smp.faq.hotelapp.example/", "Contact us" to "https://img.travel.hotelapp.example/image/tr/hs/sptop/bhTpM/",
            "Terms of use" to "https://privacy.hotelapp.example/", "Data policy settings" to "https://travel.hotelapp.example/info/app/telecom.html",
            "Licences" to "https://service.example/info/app/copyright/index.html").forEach { (row, url) ->
            tap(row)
            waitFor { webViews().isNotEmpty() }
            // Reported loaded, as the engine would (Robolectric's loads nothing): the page's endless loading animation,
            // which leaves the looper no turn for the page's own load, ends.
            val page = webViews().single()
            shadowOf(page).webViewClient.onPageFinished(page, null)
            waitFor { shadowOf(page).lastLoadedUrl == url }
            back()
            waitFor { webViews().isEmpty() }
        }
    }

    @Test
    fun myPagesBrowsingHistoryRowOpensTheBrowsingHistory() {
        startSignedIn()
        tap("My page"); tap("Browsing history")
        waitFor { "Browsing history" in texts() && "Write a review" !in texts() }
    }

    @Test
    fun theBookmarkListsCountPageAndRemove() {
        // The page visits the Rat SDK is given (each tab logs its own)
        val visits = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = visits.add(event.parameters.toString())
        })
        startSignedIn()
        // A plan in each of 11 accommodations (the plan list pages by 10), the oldest first, and two accommodations
        val hotels = StandInData.accommodations.take(11)
        hotels.forEach { bookmark(it.id, it.plans.first().id) }
        bookmark(hotels[0].id); bookmark(hotels[1].id)
        click(clickable().last { "Bookmarks" in it.texts() })
        waitFor { "2 properties" in texts() && hotels[1].name in texts() && visits.any { "Bookmark_Hotel_List" in it } }
        // An accommodation card's review count and price suffix read as words, the count filled in.
        assertTrue(texts().toString(), texts().any { Regex("\\d+ reviews?").matches(it) } && texts().any { it.trim() == "lowest price" })
        // The card's bookmark button removes it; the count follows
        val cards = clickable()
        click(cards.drop(cards.indexOfFirst { hotels[1].name in it.texts() } + 1).takeWhile { n -> hotels.none { it.name in n.texts() } }.maxBy { it.boundsInRoot.right })
        waitFor { "1 property" in texts() && hotels[1].name !in texts() }
        tap("PLAN")
        waitFor { "11 plans" in texts() && hotels[10].name in texts() && visits.any { "Bookmark_Plan_List" in it } }
        nodes().last { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(10)
        waitFor { hotels[0].name in texts() }
    }

    @Test
    fun theSelectedBookmarksAreSearchedWithTheirDatesAndGuests() {
        HomeRoutes.remoteConfig += "bookmarkSearchEnabled" to "true"
        try {
            // The app's start activates the remote values (OneAppApplication); its fetch may have gone before this test set one.
            val activated = jp.co.valvilio.travel.andro.manager.RemoteConfigManager.getConfig().fetchAndActivate()
            waitFor { activated.isComplete }
            startSignedIn()
            val (a, b, c) = listOf(StandInData.accommodations[5], StandInData.accommodations[7], StandInData.accommodations[11])
            listOf(a, b, c).forEach { bookmark(it.id) }
            click(clickable().last { "Bookmarks" in it.texts() })
            waitFor { c.name in texts() }
            // Edit: select all, then leave one out; the button counts the selected
            tap("Select")
            waitFor { "Select all" in texts() }
            click(nodes().dropWhile { "Select all" !in it.texts() }.first { SemanticsActions.OnClick in it.config })
            waitFor { "Search 3 properties" in texts() }
            tap(c.name)
            tap("Search 2 properties")
            waitFor { "Search favorites" in texts() }
            // The bookmark search: more guests, then dates, then search
            tap("Adults"); tag("guestSelectionAdultIncreaseButton"); tap("Confirm")
            waitFor { "Search favorites" in texts() && "2" in texts() }
            // The saved search is undated: the date row is empty
            val checkIn = LocalDate.now().plusDays(3)
            click(nodes().dropWhile { "Search favorites" !in it.texts() }.first { SemanticsActions.OnClick in it.config })
            cell(checkIn); cell(checkIn.plusDays(1)); tap("Confirm")
            waitFor { "Search favorites" in texts() && "${checkIn.format(longDateWithDayOfWeek)} - ${checkIn.plusDays(1).format(longDateWithDayOfWeek)}" in texts() }
            tap("Search")
            waitFor { " accommodations" in texts() && a.name in texts() && b.name in texts() }
            assertTrue(c.name !in texts())
        } finally {
            HomeRoutes.remoteConfig -= "bookmarkSearchEnabled"
        }
    }

    @Test
    fun anOldFavouriteIsMergedIntoTheBookmarks() {
        // As the old screens keep a favourite (HotelFavoriteManager): the local "favorite" database
        StoredHotelDatabaseHelper(RuntimeEnvironment.getApplication(), "favorite", "favorites").run { saveHotel("1006", "Hakone Mountain Onsen Ryokan", null, null, null); close() }
        startSignedIn()
        click(clickable().last { "Bookmarks" in it.texts() })
        val merged = component.bookmarkDatabaseProvider.get() as BookmarkDatabase
        waitFor { 1006L in merged.bookmarksQueries.selectAll().executeAsList() }
    }

    private fun bookmark(providerId: Long, planId: Int? = null) = runBlocking {
        (component.bookmarkRepositoryProvider.get() as BookmarkRepository4).addBookmark(providerId.toString(), planId?.toString())
    }

    private fun allViews(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private fun tag(tag: String) { waitFor { "#$tag" in texts() }; click(clickable().first { "#$tag" in it.texts() }) }

    /** Taps the calendar cell of [date] (its tag is on the label inside the clickable cell, seen unmerged). */
    private fun cell(date: LocalDate) {
        val label = { unmerged().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == date.format(DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel" } }
        waitFor { label() != null }
        click(generateSequence(label()) { it.parent }.first { SemanticsActions.OnClick in it.config })
    }
    private fun unmerged() = (listOf(controller.get().window.decorView) + ReflectionHelpers.getField<List<View>>(
        ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews").filter { it.isShown })
        .flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun setText(text: String) = nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** My page's write-a-review row -> my review page -> "Edit": the profile editor of Alice (one SNS link). */
    private fun inProfileEditor(walk: () -> Unit) {
        // One own review (the button shows only beside reviews), taken out again for the other classes' walks.
        val mine = Review("rv-mine", StandInData.accommodations[2].id, ReviewRoutes.me.userId, 4, "Quiet room", "A quiet room near the station.", LocalDate.now().minusDays(2))
        val me = ReviewRoutes.me
        val kept = listOf(me.nickname, me.snsLinks, me.isAgeAndGenderVisible)
        StandInData.reviews += mine
        me.nickname = "Alice"
        me.snsLinks = Json.parseToJsonElement("""[{"platform":"X","url":"inns","orderNo":1}]""").jsonArray
        try {
            startSignedIn()
            tap("My page"); tap("Write a review")
            waitFor { "Quiet room" in texts() }
            tap("Edit")
            waitFor { "Nickname" in texts() }
            walk()
        } finally {
            StandInData.reviews -= mine
            me.nickname = kept[0] as String?; me.snsLinks = kept[1] as JsonArray; me.isAgeAndGenderVisible = kept[2] as Boolean
        }
    }
}
