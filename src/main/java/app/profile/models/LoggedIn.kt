/*
 * Login state with optional user info, whose error is typed Nothing? and is therefore always null.
 */
package app.profile.models

data class LoggedIn(val userInfo: UserInfo?, override val error: Nothing? = null) :
    LoginState
