/*
 * Runs a whole interactive login against a live StandInServer. AuthService launches the request,
 * and Browser.load fetches the sign-in URL and returns its redirect. RedirectUriReceiverActivity
 * receives that redirect, and the started TokenRequestService exchanges the code. Completion shows
 * up as a mediation.done broadcast whose pending session's refresh token must map back to the
 * login hint. The server is stopped in finally, so a failing assertion does not leave it running.
 */
package r10.one.auth.internal.openid.authorization

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r10.one.auth.SessionRequest
import r10.one.auth.SessionRequestBuilder
import r10.one.auth.TokenRequestService
import r10.one.auth.getPendingSession
import r10.one.auth.internal.browser.BrowserDescriptor
import r10.one.auth.telemetry.TelemetryTracer
import standin.IdentityRoutes
import standin.StandInServer

/** Interactive login: the stand-in's sign-in redirect reaches the redirect handler, whose code the token service exchanges. */
@RunWith(RobolectricTestRunner::class)
class RedirectUriReceiverActivityTest {
    @Test
    fun signInRedirectBecomesAPendingSessionOfTheUser() {
        val server = StandInServer().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Both endpoints use the server's real port, so the authorization and token calls
            // reach it over HTTP.
            val base = "http://localhost:${server.port}"
            val callback = Uri.parse("${app.packageName}://localhost/oauth-callback")
            val request = AuthorizationRequest.Builder(
                AuthorizationServiceConfiguration(Uri.parse("$base/authorize"), Uri.parse("$base/token")), "client", "code", callback,
            ).setLoginHint("alice").build()
            // What DefaultClient hands the browser step: the token service's intent, which completes the mediation.
            val tokenIntent = PendingIntent.getService(app, 0, Intent(app, TokenRequestService::class.java).apply {
                putExtra("key_client_id", "client")
                putExtra("key_ephemeral_kid", "kid")
                // The token service reports completion through this broadcast, which the polling
                // loop below waits for.
                putExtra("key_pending_intent", PendingIntent.getBroadcast(app, 1, Intent("mediation.done"), PendingIntent.FLAG_MUTABLE))
                putExtra("json", Json.encodeToString(SessionRequest.serializer(), SessionRequestBuilder().build()))
            }, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ONE_SHOT)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            AuthService(BrowserDescriptor("com.android.chrome", "1", true)).performAuthorizationRequest(
                CustomTabsIntent.Builder().build(), request, activity, tokenIntent, tokenIntent, TelemetryTracer.none(),
                io.opentelemetry.context.Context.current(),
            )
            // The browser shows the stand-in's sign-in, which redirects to the callback with the code and the state.
            val redirect = testsupport.Browser.load(Intent(Intent.ACTION_VIEW, request.toUri()))!!
            // Only the path is compared; the query with the code and state is left to the receiver
            // activity.
            assertEquals(callback.path, redirect.data!!.path)
            Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, redirect).create()

            // Robolectric only records a start sent through the token pending intent, so the
            // service is built and given one start command by hand.
            val started = shadowOf(app).nextStartedService
            Robolectric.buildService(TokenRequestService::class.java, started).create().startCommand(0, 1)
            // The exchange completes asynchronously. The loop idles the main looper and re-checks
            // the broadcasts every 20 ms for up to 60 seconds. On timeout done stays null, and the
            // !! below fails the test.
            val deadline = System.currentTimeMillis() + 60_000
            var done: Intent? = null
            while (done == null && System.currentTimeMillis() < deadline) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                done = shadowOf(app).broadcastIntents.firstOrNull { it.action == "mediation.done" }
                Thread.sleep(20)
            }
            assertEquals("alice", IdentityRoutes.userOf(done!!.getPendingSession()!!.refreshToken.value))
        } finally {
            server.stop()
        }
    }
}
