/*
 * Exercises the View-based screens started by intent: Notifications, Campaign, History with
 * LogoutActivity, TokenRefreshActivity, NotificationSettings, and Settings with LegalNotice and
 * Browser. One StandInServer serves the whole class. It starts in @BeforeClass after the key store
 * hook is installed, and it is stopped in @AfterClass. Each test begins signed in as alice, and
 * @After signs out whatever session is left. Navigation is checked by taking the intent that a
 * screen's shadow recorded and building the next activity from it. Visible text comes from the
 * recursive texts(), which also expands ListView adapters.
 */
package jp.co.valvilio.travel.andro.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.user.LoginManager
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.IdentityRoutes
import standin.StandInServer

/** The old drawer (member, menu, logout), Notifications, and Settings with its legal notice and browser, started by intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldDrawerTest {
    /**
     * Class-wide state: a single server for all tests, null until start() assigns it.
     */
    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        /**
         * If start() failed before assigning server, `?.` skips the stop, but clearAppSetting
         * still runs.
         */
        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    /**
     * A getter, so every access reads the LoginManager instance that is current at that moment.
     */
    private val loginService get() = LoginManager.getInstance().loginService

    /** The member signed in as the old login screens leave it. */
    @Before
    fun signedIn() { SdkTests.startProviders(); SdkTests.offMain { loginService.login("alice", "secret-alice") } }

    /**
     * Only signs out when a session is still present, since some tests log out themselves.
     */
    @After
    fun signOut() { if (loginService.isLoggedIn) SdkTests.offMain { loginService.logout() } }

    /**
     * Depth-first walk that must check ListView before ViewGroup, because a ListView is also a
     * ViewGroup. Its rows are built through the adapter for every position, not just the children
     * on screen. A TextView, including buttons and edit fields, yields its text, other groups
     * recurse into their children, and any other view yields nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ListView -> (0 until v.adapter.count).flatMap { texts(v.adapter.getView(it, null, v)) }
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Covers the whole window, including the drawer.
     */
    private fun shown(a: Activity) = texts(a.window.decorView)

    @Test
    fun drawerShowsTheMemberAndNotificationsListsTheAndroidNotices() {
        // visible() shows the window in addition to setup(), so the drawer header is on screen
        // when its texts are read.
        val news = Robolectric.buildActivity(Notifications::class.java).setup().visible().get()
        // The drawer's header: the member's name and points from the member information APIs.
        SdkTests.await { news.findViewById<TextView>(R.id.user_name)?.text?.contains("Alice Traveler") == true }
        // Only non-blank points are required; the exact value is not checked.
        assertTrue(news.findViewById<TextView>(R.id.total_points)!!.text.isNotBlank())
        // The notices from app_information.js: announcements and maintenance, the iOS-only one left out.
        SdkTests.await { "Scheduled maintenance" in shown(news) }
        assertTrue(shown(news).toString(), "Stand-in server: welcome" in shown(news))
        // The notice whose text names iOS must be left out of the list.
        assertFalse("iOS only notice" in shown(news))
    }

    @Test
    fun drawersNotificationSettingsShowsNotificationsOffAndOpensTheSystemSetting() {
        // Turns notifications off through the shadow of the NotificationManager from a separate
        // Notifications instance, before the screen under test is built.
        shadowOf(news().getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val from = news()
        // Calls the navigation listener directly instead of opening the drawer and tapping the
        // item.
        from.onNavigationItemSelected(from.findViewById<NavigationView>(R.id.navigator)!!.menu.findItem(R.id.menu_notification_settings))
        // Advances the main looper by 300 ms so that any delayed work after the selection runs
        // before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val settings = Robolectric.buildActivity(NotificationSettings::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // With notifications off, the screen shows the closeAppNotificationSetting text.
        assertEquals(settings.getString(R.string.closeAppNotificationSetting), settings.findViewById<TextView>(R.id.notification_setting_text)!!.text.toString())
        settings.findViewById<View>(R.id.notification_setting_update)!!.performClick()
        // The update button must send the user to the system's per-app notification settings.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).nextStartedActivity.action)
    }

    /**
     * Each call builds a new Notifications activity, set up but not made visible.
     */
    private fun news() = Robolectric.buildActivity(Notifications::class.java).setup().get()

    /**
     * Drains the shadow's queue of started services: each nextStartedService call removes one
     * intent, and generateSequence stops at the first null. The result lists the class names of
     * everything started so far, and a later call returns only newer starts.
     */
    private fun startedServices(from: Activity) = generateSequence { shadowOf(from).nextStartedService }.map { it.component?.className }.toList()

    @Test
    fun aSignedInOldScreenRegistersTheDeviceLoginOnceThroughTheLoginTrackingService() {
        val from = news()
        // Resumed signed in, the screen starts the login tracking (LoginTrackingManager); the service posts MyAPI deviceLogin.
        val started = generateSequence { shadowOf(from).nextStartedService }
            .first { it.component?.className == jp.co.valvilio.travel.andro.intentservice.LoginTrackingIntentService::class.java.name }
        // Started as the system would: the intent service handles it on its own worker thread.
        Robolectric.buildService(jp.co.valvilio.travel.andro.intentservice.LoginTrackingIntentService::class.java, started).create().startCommand(0, 1)
        // Registration is recorded in these preferences, so the test waits for the flag instead of
        // joining the service's worker thread.
        val prefs = from.getSharedPreferences("DEVICELOGIN_PREFERENCE_KEY", Context.MODE_PRIVATE)
        SdkTests.await { prefs.getBoolean("DEVICELOGIN_HASREGISTERED", false) }
        // The device records kept by IdentityRoutes must include alice; the whole collection is
        // the failure message.
        assertTrue(IdentityRoutes.devices.toString(), "alice" in IdentityRoutes.devices)
        // Registered: the next signed-in screen starts no tracking.
        assertFalse(jp.co.valvilio.travel.andro.intentservice.LoginTrackingIntentService::class.java.name in startedServices(news()))
    }

    @Test
    fun drawersCampaignShowsTheRunningCampaignsAndEachUnitOpensItsPageInTheBrowser() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val from = news()
        from.onNavigationItemSelected(from.findViewById<NavigationView>(R.id.navigator)!!.menu.findItem(R.id.menu_campaign))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val campaign = Robolectric.buildActivity(Campaign::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        // Unit B's grid: the stand-in's running campaigns (campaign.unitB.json), title and description.
        SdkTests.await { "Points x3 at onsen ryokan" in shown(campaign) }
        assertTrue(shown(campaign).toString(), "Winter sale" in shown(campaign))
        // Clicks a tile and returns the "uri" extra of the intent it started; nextStartedActivity
        // removes that intent, so each call sees only its own start.
        fun opens(tile: View) = tile.performClick().let { shadowOf(campaign).nextStartedActivity.getStringExtra("uri")!! }
        // Finds a unit by its fragment tag and returns the fragment's root view.
        fun unit(tag: String) = campaign.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        val grid = unit("unitB") as android.widget.GridView
        // Row 0 of unit B's grid must lead to the winter-sale page; only the end of the path is
        // compared.
        assertTrue(opens(grid.adapter.getView(0, null, grid).findViewById<View>(R.id.gridCampaignFrame)!!).endsWith("/standin/campaign/winter-sale"))
        // Unit A's pager (campaign.unitA.json): its first banner; the link grid: the fixed pages.
        SdkTests.await { campaign.supportFragmentManager.findFragmentByTag("unitA")?.view != null }
        assertTrue(opens(unit("unitA").findViewById<ViewGroup>(R.id.viewpager)!!.getChildAt(0)).endsWith("/standin/campaign/winter-sale"))
        val links = unit("link") as android.widget.GridView
        // Position 5 of the link grid is compared against the full onsen address.
        assertEquals("https://hotelsite.example/onsen/", opens(links.adapter.getView(5, null, links).findViewById<View>(R.id.linkTitle)!!))
    }

    @Test
    fun tokenRefreshSignsTheMemberInAgainThenOpensHome() {
        val refresh = Robolectric.buildActivity(TokenRefreshActivity::class.java).setup().get()
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity on the
        // next line still receives it.
        SdkTests.await { shadowOf(refresh).peekNextStartedActivity() != null }
        assertEquals(Home::class.java.name, shadowOf(refresh).nextStartedActivity.component!!.className)
        // A refresh with a valid session ends on Home and keeps the member signed in.
        assertTrue(loginService.isLoggedIn)
    }

    @Test
    fun drawersLogoutConfirmsAndSignsTheMemberOut() {
        val history = Robolectric.buildActivity(History::class.java).setup().visible().get()
        val menu = history.findViewById<NavigationView>(R.id.navigator)!!.menu
        history.onNavigationItemSelected(menu.findItem(R.id.menu_logout))
        // Logout is started for a result, so its intent is taken from the for-result queue.
        val started = shadowOf(history).nextStartedActivityForResult
        val logout = Robolectric.buildActivity(LogoutActivity::class.java, started.intent).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the session is gone and the logout screen is finishing.
        SdkTests.await { !loginService.isLoggedIn && logout.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(logout).resultCode)
    }

    @Test
    fun tokenRefreshOpensHomeWhenTheTokenCannotBeFetched() {
        // Signing out first leaves no token to fetch, yet the refresh must still open Home.
        SdkTests.offMain { loginService.logout() }
        val refresh = Robolectric.buildActivity(TokenRefreshActivity::class.java).setup().get()
        SdkTests.await { shadowOf(refresh).peekNextStartedActivity() != null }
        assertEquals(Home::class.java.name, shadowOf(refresh).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsOpensLegalNoticeAndThePrivacyPolicyInTheBrowser() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        testsupport.touch(settings.findViewById<View>(R.id.legalNotices)!!)
        // The legal notice screen is built from the intent that the Settings shadow recorded after
        // the touch.
        val legal = Robolectric.buildActivity(LegalNotice::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertTrue(settings.getString(R.string.copyrightAboutOss) in shown(legal))
        testsupport.touch(settings.findViewById<View>(R.id.privacyPolicy)!!)
        val browser = Robolectric.buildActivity(Browser::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The WebView's shadow keeps the last loaded URL, which must equal the privacy policy
        // address resource.
        assertEquals(settings.getString(R.string.privacyPolicyWebAddress), shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun settingsShowsTheResetConfirmationTappedRightAfterTheCacheOne() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.findViewById<View>(R.id.clearCacheArea)!!.performClick()
        settings.findViewById<View>(R.id.resetSearchCondsArea)!!.performClick()
        // The two clicks happen back to back; idling the main looper lets the queued dialog work
        // run, and the dialog left on top must be the one titled prefSearchConds.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(settings.getString(R.string.prefSearchConds), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }
}
