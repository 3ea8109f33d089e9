package app.profile.models

/**
 * A login that ended in the identity SDK's guest-login error. Written from its caller
 * (SessionLoginCoroutine).
 */
class SessionFailure(message: String?, cause: Throwable?) : Exception(message, cause)
