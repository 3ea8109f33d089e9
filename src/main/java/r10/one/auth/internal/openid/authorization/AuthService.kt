package r10.one.auth.internal.openid.authorization

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import io.opentelemetry.context.Context
import r10.one.auth.internal.browser.BrowserDescriptor
import r10.one.auth.telemetry.TelemetryTracer

/**
 * Opens the authorization request in the chosen browser (Custom Tab). The redirect handler sends
 * [pendingCompletion] with the response intent, or [pendingCancel] when the user goes back.
 */
internal class AuthService(private val browser: BrowserDescriptor) {

    fun performAuthorizationRequest(
        customTabsIntent: CustomTabsIntent,
        request: AuthorizationRequest,
        activity: Activity,
        completedIntent: PendingIntent,
        canceledIntent: PendingIntent,
        telemetryTracer: TelemetryTracer,
        otelContext: Context
    ) {
        pendingRequest = request
        pendingCompletion = completedIntent
        pendingCancel = canceledIntent
        customTabsIntent.intent.setPackage(browser.packageName)
        // The management activity opens the tab and, when the user backs out of it, sends the cancel.
        activity.startActivity(
            Intent(activity, AuthorizationManagementActivity::class.java)
                .putExtra(AuthorizationManagementActivity.KEY_AUTH_INTENT, customTabsIntent.intent.setData(request.toUri()))
        )
    }

    companion object {
        /** The request the browser shows; the redirect handler checks the response against it. */
        @Volatile
        var pendingRequest: AuthorizationRequest? = null

        @Volatile
        var pendingCompletion: PendingIntent? = null

        @Volatile
        var pendingCancel: PendingIntent? = null
    }
}
