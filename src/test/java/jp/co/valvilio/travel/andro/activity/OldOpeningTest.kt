package jp.co.valvilio.travel.andro.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.App
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting(); HomeRoutes.remoteConfig -= "trvab_3" }
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun end() = controllers.forEach { it.pause().stop().destroy() }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).also { controllers += it }.setup().get()

    /** Runs the main looper (its delayed posts too) until the activity starts another one. */
    private fun next(activity: Activity): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return shadowOf(activity).nextStartedActivity!!
    }

    @Test
    fun openingLoadsConfigRemoteConfigAndFiltersThenOpensHome() {
        HomeRoutes.remoteConfig["trvab_3"] = "B"
        val opening = open(Opening::class.java, Intent())
        assertEquals(Home::class.java.name, next(opening).component!!.className)

        assertEquals("B", App.trvab3Option)
        val config = opening.getSharedPreferences("CONFIGURATION_KEY", 0)
        SdkTests.await { config.contains("URL_BOOKING_STEP_3_KEY") && App.searchFilters != null }
        assertEquals("https://reservations.example/rsv/Entry.do", config.getString("URL_BOOKING_STEP_3_KEY", null))
        assertEquals(listOf("Facilities", "Meals"), App.searchFilters.map { it.featureGroup })
    }

    @Test
    fun appLinksHotelPathOpensTheOldHotelScreen() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://travel.example/hotel/1004/"))
        val hotelIntent = next(open(OpeningAppLink::class.java, link))
        assertEquals(Hotel::class.java.name, hotelIntent.component!!.className)

        val hotel = open(Hotel::class.java, hotelIntent)
        SdkTests.await { hotel.title == "Ginza Grand" }
        assertEquals("Ginza Grand", hotel.title)
    }
}
