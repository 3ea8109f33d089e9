/*
 * Runs as an unbound started service that answers a request intent with a client assertion
 * broadcast. onStartCommand reads the config map and nonce, then launches an IO-dispatcher
 * coroutine that awaits withPlayIntegrity and passes the result to postClientAssertion. Launched
 * coroutines share the service's scope, which onDestroy cancels.
 */
package r10.one.auth.assertions.playintegrity

import android.app.Service
import android.content.Intent
import android.os.IBinder

import r10.one.auth.ClientAssertion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PlayIntegrityClientAssertionService : Service(), CoroutineScope by CoroutineScope(Dispatchers.IO) {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            CLIENT_ASSERTION_REQ_ACTION -> {
                val config = intent.getSerializableExtra(CLIENT_ASSERTION_CONFIG_EXTRA) as Map<String, String>
                // A missing or non-numeric timeout becomes 0u, so "15" gives 15u and "-1" gives
                // 0u.
                val timeout = config[TIMEOUT_KEY]?.toUIntOrNull() ?: 0u
                launch {
                    // A missing nonce is answered with a null assertion
                    intent.getStringExtra("nonce")?.also { nonce ->
                        postClientAssertion(
                            ClientAssertion.withPlayIntegrity(
                                this@PlayIntegrityClientAssertionService,
                                nonce,
                                config[CLOUD_PROJECT_NUMBER]?.toLongOrNull(),
                                timeout,
                            )
                        )
                    } ?: postClientAssertion(null)
                }
            }
        }
        // With START_NOT_STICKY the system does not restart a killed service unless new intents
        // are pending.
        return START_NOT_STICKY
    }

    @JvmName("postClientAssertion")
    internal fun postClientAssertion(result: ClientAssertion?) {
        Intent(CLIENT_ASSERTION_RES_ACTION).apply {
            putExtra(CLIENT_ASSERTION_EXTRA, result)
            // Restricts the broadcast to receivers in this app's package.
            setPackage(packageName)
            sendBroadcast(this)
        }
    }
}
