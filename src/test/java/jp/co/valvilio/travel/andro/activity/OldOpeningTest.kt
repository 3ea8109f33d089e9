/*
 * Drives the old entry activities under Robolectric against a StandInServer that is started once
 * before all tests and stopped after them. Each test builds activities through open, which records
 * their controllers so that end can pause, stop and destroy them after the test. next then pumps
 * the main looper until the activity under test starts another activity, and returns that intent,
 * which the test often opens in turn. Link tests either resolve URIs built from AppDeepLink
 * referers through OpeningAppLink or pass them straight to DeeplinkUtil. Several tests write
 * trvab_3 into HomeRoutes.remoteConfig, and stop removes that entry.
 */
package jp.co.valvilio.travel.andro.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.App
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppDeepLink
import jp.co.valvilio.travel.andro.activity.bookings.MyBookings
import jp.co.valvilio.travel.andro.common.enums.HotelPagerIndex
import jp.co.valvilio.travel.andro.fragments.hotel.gallery.HotelPhotoGalleryFragment
import jp.co.valvilio.travel.andro.fragments.hotel.review.HotelReviewFragment
import jp.co.valvilio.travel.andro.util.DeeplinkUtil
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.HomeRoutes
import standin.StandInServer
import java.time.Duration

/** The old start screens started by intent: Opening loads config, remote config and filters, then opens Home; OpeningAppLink opens a link's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldOpeningTest {
    companion object {
        /**
         * Stays null until start has created it. The safe call in stop means a start that failed
         * before this assignment does not cause a second error.
         */
        private var server: StandInServer? = null

        /**
         * Installs the keystore replacement before starting the server. Every test class in this
         * document uses the same order.
         */
        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        /**
         * Stops the server, clears its app setting and removes the trvab_3 entry that the tests
         * put into remote config, so no value is left over for later classes.
         */
        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting(); HomeRoutes.remoteConfig -= "trvab_3" }
    }

    /**
     * Holds every controller that open built in the current test, in build order. JUnit makes a
     * new instance for each test, so the list starts empty each time.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Runs after every test, including failed ones, so no activity from one test stays alive into
     * the next.
     */
    @After
    fun end() = controllers.forEach { it.pause().stop().destroy() }

    /**
     * setClass changes the intent and returns it, which makes the target explicit. The controller
     * is recorded before setup runs create, start, resume and visible, so the activity is still
     * torn down if setup throws later on.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).also { controllers += it }.setup().get()

    /** Runs the main looper (its delayed posts too) until the activity starts another one. */
    private fun next(activity: Activity): Intent {
        // A one-minute wall-clock cap ends the loop if a screen never navigates. The !! below then
        // fails the test with a NullPointerException instead of hanging.
        val deadline = System.currentTimeMillis() + 60_000
        // peek leaves the started intent queued. That is why the loop can test for it repeatedly.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            // Advances the paused main looper by 100 ms, which runs delayed posts. The real 20 ms
            // sleep lets background threads post their results before the next round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Removes the intent from the started-activity queue, so a later call on the same activity
        // waits for a further start.
        return shadowOf(activity).nextStartedActivity!!
    }

    @Test
    fun openingLoadsConfigRemoteConfigAndFiltersThenOpensHome() {
        // This is set before the fetch below, so the activated values contain B.
        HomeRoutes.remoteConfig["trvab_3"] = "B"
        // The app's start activates the remote values (OneAppApplication); Opening reads what is active.
        val activated = jp.co.valvilio.travel.andro.manager.RemoteConfigManager.getConfig().fetchAndActivate()
        // Waits only for the task to complete. Success is checked through the assertions further
        // down.
        SdkTests.await { activated.isComplete }
        // An empty intent is used, and open fills in the component.
        val opening = open(Opening::class.java, Intent())
        assertEquals(Home::class.java.name, next(opening).component!!.className)

        // Opening copied the activated trvab_3 value into App.
        assertEquals("B", App.trvab3Option)
        val config = opening.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE)
        // The booking URL and the filters can arrive after Home has already been started, so the
        // test waits for both before reading them.
        SdkTests.await { config.contains("URL_BOOKING_STEP_3_KEY") && App.searchFilters != null }
        assertEquals("https://reservations.example/rsv/Entry.do", config.getString("URL_BOOKING_STEP_3_KEY", null))
        // The group order is checked as well: Facilities comes before Meals.
        assertEquals(listOf("Facilities", "Meals"), App.searchFilters.map { it.featureGroup })
    }

    @Test
    fun appLinksHotelPathOpensTheOldHotelScreen() {
        // Robolectric does not start Picasso's provider from the manifest, and the Hotel screen
        // loads its images through Picasso.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // A web link whose path carries hotel id 1004.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://travel.example/hotel/1004/"))
        val hotelIntent = next(open(OpeningAppLink::class.java, link))
        assertEquals(Hotel::class.java.name, hotelIntent.component!!.className)

        // The intent from OpeningAppLink is opened unchanged, so Hotel receives exactly the extras
        // that the link routing put in.
        val hotel = open(Hotel::class.java, hotelIntent)
        // The title is set only after the hotel's details load from the server.
        SdkTests.await { hotel.title == "Ginza Grand" }
        assertEquals("Ginza Grand", hotel.title)
    }

    @Test
    fun eachLinkFormTheAppTracksResolvesToItsOldScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Maps every tracked link form to the activity class that DeeplinkUtil must choose for it.
        val expected = mapOf(
            AppDeepLink.HOME to Home::class.java, AppDeepLink.HOTEL_TOP to Hotel::class.java, AppDeepLink.HOTEL_PLANLIST to Hotel::class.java,
            AppDeepLink.HOTEL_MAP to Hotel::class.java, AppDeepLink.HOTEL_GALLERY to Hotel::class.java, AppDeepLink.HOTEL_REVIEW to Hotel::class.java,
            AppDeepLink.SEARCH_KEYWORD to KeywordSearch::class.java, AppDeepLink.SEARCH_DATED to HotelSearchResults::class.java,
            AppDeepLink.BOOKING_INFORMATION to MyBookings::class.java, AppDeepLink.BOOKMARK to Favorite::class.java,
            AppDeepLink.COMPARISON to History::class.java, AppDeepLink.CAMPAIGN to Campaign::class.java, AppDeepLink.MAP to MapSearch::class.java)
        // Keeps the map complete: adding a new AppDeepLink value makes this fail until the value
        // is mapped. PLAN_DETAIL is left out because its target depends on the trvab3 option.
        assertEquals(AppDeepLink.values().toSet() - AppDeepLink.PLAN_DETAIL, expected.keys)
        // link.name serves as the failure message, so a mismatch names the link. Every referer is
        // built with hotel id 1004.
        expected.forEach { (link, screen) -> assertEquals(link.name, screen, DeeplinkUtil.resolveTargetActivity(app, Uri.parse(link.getReferer("1004")))) }
        // A plan's link opens the plan detail of the hotel pager's pattern: PlanDetail for "418_C", PlanDetailNew otherwise.
        val plan = Uri.parse(AppDeepLink.PLAN_DETAIL.getReferer("1004") + "?f_camp_id=1004001")
        // The option is stored on the app directly, without remote config, and
        // resolveTargetActivity reads it on each call.
        App.setTrvab3Option(app, "418_C")
        assertEquals(PlanDetail::class.java, DeeplinkUtil.resolveTargetActivity(app, plan))
        App.setTrvab3Option(app, "418_A")
        assertEquals(PlanDetailNew::class.java, DeeplinkUtil.resolveTargetActivity(app, plan))
    }

    @Test
    fun galleryLinkOpensTheHotelOnItsGalleryWhosePhotoOpensFullScreenAndTheReviewTabLoadsItsPage() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // Puts 418_A into remote config for this test. stop removes the entry after the class.
        HomeRoutes.remoteConfig["trvab_3"] = "418_A"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(AppDeepLink.HOTEL_GALLERY.getReferer("1004")))
        // Chains the link screen to the Hotel screen that it starts.
        val hotel = open(Hotel::class.java, next(open(OpeningAppLink::class.java, link)))
        SdkTests.await { hotel.title == "Ginza Grand" }
        // The pager opens on the gallery page, the page that the HOTEL_GALLERY link names.
        assertEquals(HotelPagerIndex.HotelGallery.index, hotel.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)!!.currentItem)

        // The gallery tab lists the hotel's photos (TravelClient's gallery), one group a category; a photo opens the viewer on it.
        val grid = { hotel.supportFragmentManager.fragments.filterIsInstance<HotelPhotoGalleryFragment>().firstOrNull()?.view
            ?.findViewById<com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView>(R.id.galleryList) }
        // The sticky-header wrapper adds header cells, so the photo count is read from the wrapped
        // adapter.
        val tiles = { (grid()?.adapter as? com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper)?.wrappedAdapter }
        // Waits for the three photos that the server returns for hotel 1004.
        SdkTests.await { tiles()?.count == 3 }
        // getView builds the second tile directly, and its click handler opens the viewer at that
        // position.
        tiles()!!.getView(1, null, grid()).performClick()
        // The viewer is a DialogFragment that is looked up by its PHOTO_FRAGMENT tag.
        val photo = { hotel.supportFragmentManager.findFragmentByTag("PHOTO_FRAGMENT") as androidx.fragment.app.DialogFragment? }
        SdkTests.await { photo()?.view != null }
        val viewer = photo()!!
        val pager = viewer.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!
        // The viewer opens on the tapped photo, index 1 of the 3.
        assertEquals(1, pager.currentItem)
        assertEquals(3, pager.adapter!!.count)

        // The review tab loads the hotel's review page.
        hotel.findViewById<android.view.ViewGroup>(R.id.track)!!.getChildAt(HotelPagerIndex.HotelReview.index).performClick()
        val web = { hotel.supportFragmentManager.fragments.filterIsInstance<HotelReviewFragment>().firstOrNull()?.view?.findViewById<android.webkit.WebView>(R.id.webView) }
        // lastLoadedUrl stays null until the WebView is asked to load something.
        SdkTests.await { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        // Only the end of the path is checked, so the host can differ. The URL itself is the
        // failure message.
        assertTrue(shadowOf(web()!!).lastLoadedUrl, shadowOf(web()!!).lastLoadedUrl.endsWith("/HOTEL/1004/smart/review.html"))
    }

    @Test
    fun aHotelOpenedOnItsGalleryShowsThePhotosAgainWhenRecreated() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        HomeRoutes.remoteConfig["trvab_3"] = "418_A"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(AppDeepLink.HOTEL_GALLERY.getReferer("1004")))
        val first = open(Hotel::class.java, next(open(OpeningAppLink::class.java, link)))
        SdkTests.await { first.title == "Ginza Grand" }
        // Recreated (a rotation), the screen opens on the gallery again: the pager shows that page before its view exists.
        val hotel = controllers.last().recreate().get() as Hotel
        val grid = { hotel.supportFragmentManager.fragments.filterIsInstance<HotelPhotoGalleryFragment>().firstOrNull()?.view
            ?.findViewById<com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView>(R.id.galleryList) }
        SdkTests.await { (grid()?.adapter as? com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper)?.wrappedAdapter?.count == 3 }
        // This is checked only after the photos have loaded: the pager stayed on the gallery
        // through the recreate.
        assertEquals(HotelPagerIndex.HotelGallery.index, hotel.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)!!.currentItem)
        assertEquals(3, (grid()!!.adapter as com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper).wrappedAdapter.count)
    }

    /** The results a search link opens (Ginza, one adult, a week on, [nights] nights) through OpeningAppLink. */
    private fun searchLink(nights: Int): HotelSearchResults {
        // Check-in is seven days after the app calendar's today.
        val day = SystemCalendarUtil.getCalendar().apply { add(java.util.Calendar.DATE, 7) }
        // Check-out is nights days after check-in. With nights = 0 it falls on the same day.
        val out = (day.clone() as java.util.Calendar).apply { add(java.util.Calendar.DATE, nights) }
        // Calendar months start at zero, hence the +1. For example, a 7 March check-in with n = 1
        // gives f_tuki1=3&f_hi1=7 after the year.
        fun parts(c: java.util.Calendar, n: Int) = "f_nen$n=${c.get(java.util.Calendar.YEAR)}&f_tuki$n=${c.get(java.util.Calendar.MONTH) + 1}&f_hi$n=${c.get(java.util.Calendar.DAY_OF_MONTH)}"
        // The referer has no hotel id. To it are added the area codes japan, kanto, tokyo and
        // ginza, one adult, one room, and the two dates as part 1 and part 2.
        val uri = AppDeepLink.SEARCH_DATED.getReferer(null) + "?f_dai=japan&f_chu=kanto&f_shou=tokyo&f_sai=ginza&f_otona_su=1&f_heya_su=1&${parts(day, 1)}&${parts(out, 2)}"
        val target = next(open(OpeningAppLink::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))))
        // Checked inside the helper, so both search tests confirm the routing before they use the
        // screen.
        assertEquals(HotelSearchResults::class.java.name, target.component!!.className)
        return open(HotelSearchResults::class.java, target)
    }

    @Test
    fun searchLinkListsItsAreasHotels() {
        val results = searchLink(nights = 1)
        // listed throws while the list view is missing, and runCatching turns that into an empty
        // list so the wait keeps polling.
        SdkTests.await { runCatching { OldResultsTest.listed(results) }.getOrDefault(emptyList()).isNotEmpty() }
        // No error dialog was added for the valid one-night search.
        assertEquals(null, results.supportFragmentManager.findFragmentByTag("datedSearchError"))
        assertEquals(listOf("Ginza Grand"), OldResultsTest.listed(results))
    }

    @Test
    fun searchLinkWhoseCheckOutIsNotAfterItsCheckInShowsTheNotFoundMessageAndCloses() {
        // Check-out on the check-in day: the link's conditions fail, the results say so (the code's own message) and close on OK.
        val wrong = searchLink(nights = 0)
        val error = { wrong.supportFragmentManager.findFragmentByTag("datedSearchError") as androidx.fragment.app.DialogFragment? }
        // Waits until the dialog is actually showing, not just until its fragment has been added.
        SdkTests.await { error()?.dialog?.isShowing == true }
        val dialog = error()!!.dialog as androidx.appcompat.app.AlertDialog
        // Compares against the app's string resource rather than fixed text, so the check still
        // holds if the wording or translation changes.
        assertEquals(wrong.getString(R.string.errorDialogSearchResultNotFound), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the click, so the finish has happened before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wrong.isFinishing)
    }
}
