/*
 * Sends ping requests for this package with a given version and waits on the main looper for each
 * reply: a current version answers OK and an older one APPLICATION_TOO_OLD. A second test runs the
 * maintenance tracker, then opens a screen and waits for a dialog that cannot be cancelled and
 * carries the too-old title.
 */
package jp.co.valvilio.sdtd.ping

import android.app.Activity
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.ping.model.PingResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PingClientTest {
    @After
    fun stop() = SdkTests.stop()

    private val context = RuntimeEnvironment.getApplication()

    private fun ping(version: String): PingResponse {
        var response: PingResponse? = null
        // The builder's queue is replaced before build, so the request uses SdkTests' queue, which
        // delivers on the main looper that await runs. Any error delivered to the error listener
        // is rethrown there.
        PingClient.Builder(context).setAppId(context.packageName).setAppVersion(version).apply { queue = SdkTests.queue() }.build().send({ response = it }, { throw it })
        SdkTests.await { response != null }
        return response!!
    }

    @Test
    fun pingAsksOldVersionsToUpdate() {
        SdkTests.startServer()
        assertEquals(PingStatusCode.OK, ping("14.2.0").statusCode)
        assertEquals(PingStatusCode.APPLICATION_TOO_OLD, ping("9.1.0").statusCode)
    }

    @Test
    fun theOldAppsMaintenanceTrackerShowsTheForceUpdateDialogOnTheNextScreen() {
        SdkTests.startServer()
        jp.co.valvilio.travel.andro.maintenance.TravelMaintenanceTracker().trackMaintenance(context) // version 7.16.0
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        SdkTests.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(context.getString(R.string.ping_app_too_old_title), shadowOf(dialog).title.toString())
        screen.pause().stop().destroy()
    }
}
