package r10.one.auth

import android.net.Uri

/**
 * Errors of the authorization (mediation) step that come back as an OAuth error redirect.
 */
object AuthorizationError {
    /** OAuth `error` values and the error each one becomes. */
    object ErrorCodes {
        const val ACCESS_DENIED = "access_denied"
        const val LOGIN_REQUIRED = "login_required"
        const val INTERACTION_REQUIRED = "interaction_required"
        const val INVALID_REQUEST = "invalid_request"
        const val SERVER_ERROR = "server_error"
    }

    /** Turns `?error=...&error_description=...` into the SDK's error. */
    fun fromOAuthRedirect(uri: Uri): Error {
        val error = uri.getQueryParameter("error")
        val message = uri.getQueryParameter("error_description") ?: error
        return when (error) {
            ErrorCodes.ACCESS_DENIED -> UserCancelledError(ErrorCode.IDUA0001, message)
            ErrorCodes.LOGIN_REQUIRED, ErrorCodes.INTERACTION_REQUIRED -> MediationRequiredError(ErrorCode.IDMR0002, message)
            ErrorCodes.INVALID_REQUEST -> InvalidParameterError(ErrorCode.IDIP0001, message)
            else -> AuthorizationRequestError(ErrorCode.IDSE0001, message)
        }
    }
}
