/*
 * Launches MainActivity through the launcher intent on a network faked as internet-capable. It
 * then polls the events recorded in AnalyticsRoutes until the expected ones arrive or a timeout
 * passes. The first test drives a bookmark-list search and a booking-complete conversion through
 * ReviewPromptViewModel, using a WebView whose scripts return canned answers, and matches five
 * events by their JSON fields. The second fetches Evneren config and checks two things: a feature
 * read returns the value of the drawn pattern, and the read posts an async event naming that
 * pattern. Both tests share startFromLauncher and posted.
 */
package app.analytics

import testsupport.AppStartClass
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.bookmark.toProviderList
import app.di.AppComponent
import android.webkit.ValueCallback
import android.webkit.WebView
import app.provider.ReviewPromptViewModel
import app.provider.WebViewScriptRunner
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.valvilio.evneren.presentation.Evneren
import com.valvilio.evneren.presentation.OnCompleteListener
import app.sales.SalesCountRepository
import java.time.Clock
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import provider.data.InAppReviewRepository
import standin.AnalyticsRoutes
import testsupport.waitOnMainLooper

/**
 * From the launcher (Application: Rat init provider, initAnalytics): the bookmark list's search click and the booking
 * complete page's (step three's) page visit, sale and order list reach the Rat tracker's endpoint (the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class EventDeliveryWalkTest : AppStartClass() {
    /**
     * Gives the active network the internet capability before the activity is built, so any
     * connectivity check made during start-up sees it as online.
     */
    private fun startFromLauncher(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // setup() drives the activity through create, start, resume and visible before returning
        // it, so app start-up has run by then.
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    /**
     * Searches while holding the list's monitor. It returns the first event the predicate accepts,
     * or null if none does yet.
     */
    private fun posted(test: (JsonObject) -> Boolean): JsonObject? = synchronized(AnalyticsRoutes.events) { AnalyticsRoutes.events.firstOrNull(test) }

    @Test
    fun clickAndBookingEventsReachTheRatEndpoint() {
        val app = RuntimeEnvironment.getApplication()
        val activity = startFromLauncher()

        // The bookmark list's "search these" button.
        EmptyDestinationsNavigator.toProviderList(activity, persistentSetOf(1003))
        // The booking complete page (step three), as its web engine answers the tracker's scripts: its sale figures, its order list, its conversion value.
        val component = (app as OneAppApplication).generatedComponent() as AppComponent
        // Built by hand on Dispatchers.Unconfined; the untyped component providers are cast to the
        // repository types the constructor takes.
        val viewModel = ReviewPromptViewModel(CoroutineScope(Dispatchers.Unconfined), component.providerF0.get() as SalesCountRepository,
            component.providerH0.get() as InAppReviewRepository, Clock.systemUTC())
        // Answers each script synchronously by a substring of it, as JSON-encoded strings. The
        // order-list answer holds B1, B2 and hotel 1003, which the booking predicate expects as
        // 1003_B1-B2. Any other script gets the JSON literal null.
        val page = object : WebView(activity) {
            override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) = resultCallback!!.onReceiveValue(when {
                "outerHTML" in script -> "\"<script>rt.yoyakuNo=\\\"B1\\\";rt.hotelNo=\\\"1003\\\";rt.staying=\\\"2\\\";rt.sales=\\\"5000\\\";</script>\""
                "ratOrderList" in script -> "\"B1,B2;1003\""
                "ratCvEvent" in script -> "\"{\\\"reserve_order\\\":\\\"O1\\\",\\\"reserve_room\\\":\\\"R1\\\",\\\"reserve_gms\\\":\\\"5000\\\",\\\"reserve_num\\\":\\\"1\\\"}\""
                else -> "null"
            })
        }
        // With the Unconfined dispatcher, the launch starts running on this thread until its first
        // suspension. The loop below keeps the main looper moving for the rest.
        viewModel.applicationScope.launch { viewModel.trackRATConversion(ReviewPromptViewModel.BOOKING_COMPLETE_URL, WebViewScriptRunner(page), false, activity) {} }

        val click = { e: JsonObject -> "Bookmark_providerlist_search" in e["compid"].toString() }
        // JsonElement.toString keeps the quotes, hence the quoted literal. A missing key gives
        // null, whose toString is "null", so it never matches and never throws.
        val sale = { e: JsonObject -> e["etype"].toString() == "\"rcs7b4\"" }
        val booking = { e: JsonObject -> "1003_B1-B2" in e["cp"].toString() }
        // The step-three page visit must name 3_Done_InputMail and carry no reservedHotelId in cp.
        val step3 = { e: JsonObject -> e["etype"].toString() == "\"pv\"" && "3_Done_InputMail" in e["pgn"].toString() && "reservedHotelId" !in e["cp"].toString() }
        val detail = { e: JsonObject -> "O1" in e["cv"].toString() }
        // The loop waits up to 60 s and ends early once all five predicates have a match.
        val deadline = System.currentTimeMillis() + 60_000
        while (listOf(click, sale, booking, step3, detail).any { posted(it) == null } && System.currentTimeMillis() < deadline) {
            // Each round runs pending main-looper tasks, then sleeps 100 ms so work on other
            // threads can post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // If no click arrived, the safe call yields null and its toString gives "null", so the
        // assertion fails on a readable value.
        assertEquals("\"click\"", posted(click)?.get("etype").toString())
        assertNotNull(posted(sale))
        // The booking predicate does not check the type, so the page-visit type is asserted here.
        assertEquals("\"pv\"", posted(booking)?.get("etype").toString())
        assertNotNull(posted(step3))
        assertNotNull(posted(detail))
    }

    /**
     * The Evneren SDK, set up at the start by its init provider, fetches the app's features from its server (the
     * stand-in): a feature reads the pattern the server drew for this device, and reading it tracks an "async" event
     * with that pattern; an ended experiment's feature is not there.
     */
    @Test
    fun evnerenFeatureFromItsServerAndItsReadTracked() {
        // The returned activity is unused; only the app start-up the launch triggers matters.
        startFromLauncher()
        val evneren = Evneren.getInstance()
        var fetched: Boolean? = null
        evneren.fetchConfig("travel", "14.2.0", 0, true, object : OnCompleteListener {
            override fun onComplete(success: Boolean, throwable: Throwable?) { fetched = success }
        })
        // The wait is only for the callback to run. Success is asserted on the next line, so a
        // failed fetch shows as false rather than as a timeout.
        waitOnMainLooper({ "not fetched" }) { fetched != null }
        assertEquals(true, fetched)

        val banner = evneren.getFeatureValue("home_banner")
        assertNull(evneren.getFeatureValue("coupon_place"))
        val read = { e: JsonObject -> e["etype"].toString() == "\"async\"" && "home_banner" in e["cp"].toString() }
        // The first lambda supplies the event count as the message if the wait times out.
        waitOnMainLooper({ AnalyticsRoutes.events.size }) { posted(read) != null }
        // The !! operators make a missing cp or phxpattern fail the test at this point.
        val pattern = posted(read)!!["cp"]!!.jsonObject["phxpattern"]!!.jsonPrimitive.content
        // A pattern other than the two listed maps to null, and then the feature value must be
        // null too.
        assertEquals(mapOf("mno_banner" to "mno", "default_banner" to "default")[pattern], banner)
    }
}
