package r10.one.auth.internal.openid.authorization

import android.app.Activity
import android.os.Bundle

/**
 * Hosts the authorization (Custom Tab) step of a mediation; while it lives, an OMNI
 * authorization is running.
 */
class AuthorizationManagementActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        running = true
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    companion object {
        @Volatile
        private var running = false

        fun isOMNIAuthRunning(): Boolean = running
    }
}
