package r10.one.auth

import android.content.Intent
import kotlinx.serialization.Serializable
import r10.one.auth.internal.JsonKeys

/**
 * A session authorized through mediation but not yet stored: the request it answers, its refresh
 * token, the raw ID token and the id of its ephemeral key.
 */
@Serializable
data class PendingSession(
    val request: SessionRequest,
    val refreshToken: Token,
    val idToken: String,
    val kid: String,
)

private const val EXTRA_PENDING_SESSION = "r10.one.auth.pending_session"
private const val EXTRA_ERROR_CODE = "r10.one.auth.error_code"
private const val EXTRA_ERROR_MESSAGE = "r10.one.auth.error_message"

/** Puts this pending session into a mediation result intent. */
fun PendingSession.toIntent(): Intent = Intent().putExtra(
    EXTRA_PENDING_SESSION,
    JsonKeys.ignoreUnknownKeys.encodeToString(PendingSession.serializer(), this)
)

/** Puts this error into a mediation result intent. */
fun Error.toIntent(): Intent = Intent()
    .putExtra(EXTRA_ERROR_CODE, code.name)
    .putExtra(EXTRA_ERROR_MESSAGE, message)

/** The pending session a mediation result intent carries, if any. */
fun Intent.getPendingSession(): PendingSession? = getStringExtra(EXTRA_PENDING_SESSION)?.let {
    JsonKeys.ignoreUnknownKeys.decodeFromString(PendingSession.serializer(), it)
}

/** The error a mediation result intent carries, if any. */
fun Intent.getError(): Error? = getStringExtra(EXTRA_ERROR_CODE)?.let { code ->
    AuthorizationRequestError(ErrorCode.valueOf(code), getStringExtra(EXTRA_ERROR_MESSAGE))
}
