/*
 * Runs the discover manager against the server started before each test and waits on the main
 * looper for its app list. The first test uses the default address, and the second uses an address
 * the server does not answer, where the bundled list comes back instead. A third test builds an
 * app from JSON holding only an id and reads its store intent.
 */
package jp.co.valvilio.sdtd.discover

import com.android.volley.toolbox.ImageLoader
import com.google.gson.Gson
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.discover.models.DiscoverApp
import jp.co.valvilio.sdtd.discover.models.DiscoverAppList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscoverManagerTest {
    @After
    fun stop() = SdkTests.stop()

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun server() = SdkTests.startServer()

    /**
     * A null baseUrl keeps the manager's own address. The error listener rethrows, so a delivered
     * error surfaces from await's looper run instead of waiting out its timeout.
     */
    private fun discover(baseUrl: String?): DiscoverAppList {
        val queue = SdkTests.queue()
        val manager = DiscoverManagerImp(context, "travel", "top", "apps", queue, ImageLoader(queue, null))
        baseUrl?.let { manager.setBaseUrl(it) }
        var apps: DiscoverAppList? = null
        manager.discoverApps({ apps = it }, { throw it })
        SdkTests.await { apps != null }
        return apps!!
    }

    @Test
    fun discoverListsTheServersApps() {
        assertEquals(listOf("com.example.apps.app1", "com.example.apps.app2", "com.example.apps.app3"), discover(null).apps.map { it.appId })
    }

    @Test
    fun withoutAServerAnswerOrACachedListTheBundledListShows() {
        assertEquals("com.example.discover.app1", discover("https://api.discover-apps.example/gone/").apps.first().appId)
    }

    @Test
    fun anAppWithoutAStoreUrlOpensItsStorePageOnTheWebWhenNoAppOpensMarketLinks() {
        val app = Gson().fromJson("{\"appId\":\"com.example.apps.app1\"}", DiscoverApp::class.java)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.apps.app1", app.getStoreIntent(context).dataString)
    }
}
