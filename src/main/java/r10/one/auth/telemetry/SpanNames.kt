package r10.one.auth.telemetry

/**
 * Names of the spans the SDK creates.
 */
enum class SpanNames {
    ACCESS_TOKEN,
    ARTIFACTS_LOW_LEVEL,
    AUTHORIZE,
    CAT_AUDIENCE_CONNECT,
    CAT_OAUTH_TOKEN,
    FRESH_ARTIFACT,
    INVALIDATE,
    NETWORK_REVOKE_TOKEN,
    OBTAIN_WITH_MEDIATION,
    PENDING_SESSION,
    REFRESH,
    REFRESH_IF_NEEDED,
    REFRESH_IN_BACKGROUND,
    REFRESH_TOKEN,
    REVOKE,
    SESSION,
    SESSION_WITH_MEDIATION
}

/**
 * Names of the events added to network spans.
 */
enum class SpanEvents {
    API_REQUEST,
    API_RESPONSE
}

/**
 * Writes one line of the internal trace to the Android log.
 */
internal fun logInfo(message: String) {
    android.util.Log.i("r10.one.auth.telemetry", message)
}
