package r10.one.auth.internal.openid.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import r10.one.auth.ErrorCode
import r10.one.auth.UserCancelledError
import r10.one.auth.toIntent

/**
 * Hosts the authorization (Custom Tab) step of a mediation; while it lives, an OMNI
 * authorization is running. It opens the tab ([AuthService] starts it); when it comes back to the
 * front with the redirect not handled (the user backed out of the tab), it sends the cancel.
 */
class AuthorizationManagementActivity : Activity() {
    private var authStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        running = true
        authStarted = savedInstanceState?.getBoolean(KEY_AUTH_STARTED) ?: false
    }

    override fun onResume() {
        super.onResume()
        if (!authStarted) {
            authStarted = true
            intent.getParcelableExtra<Intent>(KEY_AUTH_INTENT)?.let { startActivity(it) }
            return
        }
        // RedirectUriReceiverActivity clears the pending intents once it has handled the response.
        AuthService.pendingCancel?.let { cancel ->
            AuthService.pendingRequest = null
            AuthService.pendingCompletion = null
            AuthService.pendingCancel = null
            cancel.send(this, 0, UserCancelledError(ErrorCode.IDUA0001, "The user left the authorization page").toIntent())
        }
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTH_STARTED, authStarted)
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    companion object {
        internal const val KEY_AUTH_INTENT = "authIntent"
        private const val KEY_AUTH_STARTED = "authStarted"

        @Volatile
        private var running = false

        fun isOMNIAuthRunning(): Boolean = running
    }
}
