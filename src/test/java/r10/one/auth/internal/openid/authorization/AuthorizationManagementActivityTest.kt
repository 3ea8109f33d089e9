/*
 * Drives one cancelled interactive login under Robolectric. AuthService starts the management
 * activity from a plain caller activity, and that activity launches the authorization URI. A pause
 * then resume with no redirect delivered counts as backing out, so the cancel broadcast must carry
 * IDUA0001 and the activity must finish.
 */
package r10.one.auth.internal.openid.authorization

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r10.one.auth.ErrorCode
import r10.one.auth.getError
import r10.one.auth.internal.browser.BrowserDescriptor
import r10.one.auth.telemetry.TelemetryTracer

/** Cancelled login: backing out of the login tab without the redirect sends the mediation's cancel intent. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationManagementActivityTest {
    @Test
    fun backingOutOfTheLoginTabSendsTheCancel() {
        val app = RuntimeEnvironment.getApplication()
        // Passed for both pending-intent arguments below, so the check rests on the error code
        // inside the broadcast, not on which slot fired.
        val cancel = PendingIntent.getBroadcast(app, 2, Intent("login.cancelled"), PendingIntent.FLAG_MUTABLE)
        val request = AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(Uri.parse("http://localhost/authorize"), Uri.parse("http://localhost/token")),
            "client", "code", Uri.parse("${app.packageName}://localhost/oauth-callback"),
        ).build()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AuthService(BrowserDescriptor("com.android.chrome", "1", true)).performAuthorizationRequest(
            CustomTabsIntent.Builder().build(), request, caller, cancel, cancel, TelemetryTracer.none(),
            io.opentelemetry.context.Context.current(),
        )
        // Replays the intent AuthService started into a real controller; once setup has run, the
        // activity's first started intent must carry the request URI.
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        assertEquals(request.toUri(), shadowOf(management.get()).nextStartedActivity.data)

        // The pause and resume happen with no redirect intent delivered in between; this is the
        // back-out the activity has to detect.
        management.pause().resume()

        val sent = shadowOf(app).broadcastIntents.single { it.action == "login.cancelled" }
        assertEquals(ErrorCode.IDUA0001, sent.getError()!!.code)
        assertTrue(management.get().isFinishing)
    }
}
