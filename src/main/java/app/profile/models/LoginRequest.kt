package app.profile.models

/**
 * How a login may mediate: [NeedsMediation] (always, from an activity) or [MediationWhenRequired]
 * (silent first). Written from its callers (SessionLoginCoroutine).
 */
sealed interface LoginRequest {
    val allowLoginAsGuest: Boolean
}
