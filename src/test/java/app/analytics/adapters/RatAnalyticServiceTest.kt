package app.analytics.adapters

import testsupport.StandInClass
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.provider.BookingStep2Tracker
import com.valvilio.tech.mobile.analytics.AnalyticsInitContentProvider
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsProcessReset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.AnalyticsRoutes

/**
 * Event tracking as the start joins it: the Rat SDK's init provider starts the SDK, initAnalytics' Rat
 * service is added to AnalyticsManager, and a page visit logged before init (queued) reaches the endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class RatAnalyticServiceTest : StandInClass() {
    @Test
    fun pageVisitLoggedBeforeInitIsQueuedThenPostedToTheRatEndpoint() {
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // As a new process finds it (the manifest's Application may have initialised it already).
        AnalyticsProcessReset().onSetupApplicationState()
        Robolectric.setupContentProvider(AnalyticsInitContentProvider::class.java)

        // The booking step two's page visit, logged before the services are initialised.
        runBlocking { BookingStep2Tracker() }
        AnalyticsManager.add(AnalyticServiceAdapter(1))
        AnalyticsManager.init(context)

        // The SDK's id lookups report back on the main looper before queued events are sent.
        val deadline = System.currentTimeMillis() + 60_000
        while (AnalyticsRoutes.events.none { it["pgn"].toString().contains("2_Rooming") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val posted = AnalyticsRoutes.events.single { it["pgn"].toString().contains("2_Rooming") }
        assertEquals("\"Reserve:HtlDom:2_Rooming\"", posted["pgn"].toString())
        assertEquals("\"pv\"", posted["etype"].toString())
    }
}
