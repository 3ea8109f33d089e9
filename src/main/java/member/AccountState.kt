package member

import app.profile.models.UserInfo

/** The home's account: loading, a signed-in member's, or none (written from its caller, HomeContent). */
sealed interface AccountState {
    data object Loading : AccountState
    data class LoggedIn(val account: UserInfo) : AccountState
    data object LoggedOut : AccountState
}
