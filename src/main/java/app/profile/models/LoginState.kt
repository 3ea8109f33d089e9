package app.profile.models

/**
 * The login state the screens show: [IdleRequest] until the user info first arrives, then
 * [LoggedIn] or [EmptyState]. Written from its callers (My page, home, search result).
 */
sealed interface LoginState {
    val error: Throwable?
}

/** Nobody is logged in. */
data class EmptyState(override val error: Throwable? = null) : LoginState

/** The user info has not arrived yet. */
data object IdleRequest : LoginState {
    override val error: Nothing? get() = null
}
