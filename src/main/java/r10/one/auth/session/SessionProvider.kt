package r10.one.auth.session

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.telemetry.TelemetryTracer

/**
 * Hands out sessions, mediating (Custom Tab login) as [SessionMediationOptions] allow.
 */
interface SessionProvider {
    val clientId: String
    val coroutineScope: CoroutineScope
    val telemetryTracer: TelemetryTracer
    val defaultSessionRequest: SessionRequest

    suspend fun session(
        mediationOptions: SessionMediationOptions? = null,
        request: SessionRequest? = null,
    ): Session
}

/**
 * When a session may be obtained interactively.
 */
enum class MediationMode {
    /** Never start interactive login; fail with MediationRequiredError instead. */
    NEVER,

    /** Start interactive login only when the stored session is invalid. */
    ON_INVALID_SESSION,

    /** Start interactive login whenever the server requires it. */
    WHENEVER_REQUIRED,

    /** Always start interactive login. */
    ALWAYS
}

/**
 * How a [SessionProvider] may mediate: the mode, and the activity to mediate from.
 */
data class SessionMediationOptions(
    val mode: MediationMode = MediationMode.WHENEVER_REQUIRED,
    val activity: FragmentActivity? = null,
    val allowLoginAsGuest: Boolean = false,
)
