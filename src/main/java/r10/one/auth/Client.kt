package r10.one.auth

import android.app.PendingIntent
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import r10.one.auth.telemetry.TelemetryTracer

/**
 * The identity client: builds sessions for one client id against one authorization service.
 */
interface Client {
    val clientId: String
    val securityPolicy: SecurityPolicy
    val coroutineScope: CoroutineScope
    val telemetryTracer: TelemetryTracer
    val serviceConfiguration: ServiceConfiguration

    /** Reuses (and refreshes when needed) a stored session; throws MediationRequiredError if none. */
    suspend fun session(request: SessionRequest): Session

    /** Completes a session whose authorization came back from mediation. */
    suspend fun session(pending: PendingSession): Session

    /** Starts interactive mediation (Custom Tab) for [request] from [fragmentActivity]. */
    suspend fun session(request: SessionRequest, fragmentActivity: FragmentActivity, mediationOptions: MediationOptions)
}

/**
 * The endpoints of the authorization service.
 */
interface ServiceConfiguration {
    val authorizationEndpoint: String
    val tokenEndpoint: String
    val revocationEndpoint: String
    val tokenAuthority: String
}

/**
 * Options of an interactive authorization request.
 */
data class MediationOptions(
    val requiredPrompts: Set<Prompt> = emptySet(),
    val requestedAuthenticationMethod: String? = null,
    val locales: Set<String>? = null,
    val forceAccount: Boolean = false,
    val guestLogin: Boolean = false,
    val complete: PendingIntent? = null,
)

/**
 * OpenID Connect prompt values; toString gives the wire value.
 */
enum class Prompt(private val value: String) {
    NONE("none"),
    LOGIN("login"),
    CONSENT("consent"),
    SELECT_ACCOUNT("select_account");

    override fun toString(): String = value
}
