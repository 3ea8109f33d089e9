package app.profile.models

/**
 * A login the user cancelled. Written from its caller (SessionLoginCoroutine).
 */
class CancelledException(message: String?, cause: Throwable?) : Exception(message, cause)
