package jp.co.valvilio.sdtd.discover

import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.discover.models.DiscoverAppList
import jp.co.valvilio.sdtd.ping.PingClient
import jp.co.valvilio.sdtd.ping.PingStatusCode
import jp.co.valvilio.sdtd.ping.model.PingResponse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscoverAndPingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun server() = SdkTests.startServer()

    private fun discover(baseUrl: String?): DiscoverAppList {
        val manager = DiscoverManager.initialize(context, "travel", "top", "apps")
        baseUrl?.let { (manager as DiscoverManagerImp).setBaseUrl(it) }
        var apps: DiscoverAppList? = null
        manager.discoverApps({ apps = it }, { throw it })
        SdkTests.await { apps != null }
        return apps!!
    }

    @Test
    fun discoverListsTheServersAppsAndFallsBackToTheBundledList() {
        assertEquals(listOf("com.example.apps.app1", "com.example.apps.app2", "com.example.apps.app3"), discover(null).apps.map { it.appId })
        // No server answer and no cached list: the offline list from the assets
        assertEquals("com.example.discover.app1", discover("https://api.discover-apps.example/gone/").apps.first().appId)
    }

    private fun ping(version: String): PingResponse {
        var response: PingResponse? = null
        PingClient.Builder(context).setAppId(context.packageName).setAppVersion(version).build().send({ response = it }, { throw it })
        SdkTests.await { response != null }
        return response!!
    }

    @Test
    fun pingAsksOldVersionsToUpdate() {
        assertEquals(PingStatusCode.OK, ping("14.2.0").statusCode)
        assertEquals(PingStatusCode.APPLICATION_TOO_OLD, ping("9.1.0").statusCode)
    }
}
