package jp.co.valvilio.travel.andro.activity

import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.discover.DiscoverManager
import jp.co.valvilio.sdtd.discover.models.DiscoverApp
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.manager.MaintenanceManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Notice
import standin.StandInData
import standin.StandInServer

/** An old View-based screen started through the app: the old graph injects it, it loads from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldAppStartTest {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    @Test
    fun discoverScreenGetsTheGraphsManagerAndItsPageListsTheStandInAppsAndPassesTheMaintenanceCheck() {
        val activity = Robolectric.buildActivity(Discover::class.java).setup().get()
        // RemsdkModule built the SDK's manager for the screen (and made it the SDK's instance).
        assertSame(DiscoverManager.instance, activity.discoverManager)

        // The screen's page (DiscoverPageFragment) lists the stand-in's apps in its grid.
        val grid = activity.findViewById<android.widget.GridView>(jp.co.valvilio.sdtd.discover.R.id.discover_gridview)!!
        SdkTests.await { grid.adapter.count == 3 }
        assertEquals(listOf("com.example.apps.app1", "com.example.apps.app2", "com.example.apps.app3"),
            (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as DiscoverApp).appId })

        // The maintenance gate (LegacyRoutes' maintenance.json) answered "none": the screen stays.
        assertFalse(MaintenanceManager.getInstance().isInMaintenance)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aMaintenanceNoticeForTodaySendsAnOldScreenToTheMaintenanceScreenWhichReturnsHomeOnceItEnds() {
        // The data set announces maintenance for today: the gate of the screen started by intent opens Maintenance with its title.
        val notice = Notice("Maintenance until 06:00", java.time.LocalDate.now(), maintenance = true)
        StandInData.notices += notice
        val maintenance = try {
            val discover = Robolectric.buildActivity(Discover::class.java).setup().get()
            SdkTests.await { discover.isFinishing }
            assertTrue(MaintenanceManager.getInstance().isInMaintenance)
            val next = shadowOf(discover).nextStartedActivity
            assertEquals(Maintenance::class.java.name, next.component!!.className)
            Robolectric.buildActivity(Maintenance::class.java, next).setup()
        } finally { StandInData.notices -= notice }
        assertEquals("Maintenance until 06:00",
            maintenance.get().findViewById<android.widget.TextView>(jp.co.valvilio.travel.andro.R.id.statusMsg)!!.text.toString())

        // Coming back to the screen after the maintenance ended, it checks again and opens Home.
        maintenance.pause().stop().restart().start().resume()
        SdkTests.await { maintenance.get().isFinishing }
        assertFalse(MaintenanceManager.getInstance().isInMaintenance)
        assertEquals(Home::class.java.name, shadowOf(maintenance.get()).nextStartedActivity.component!!.className)
    }
}
