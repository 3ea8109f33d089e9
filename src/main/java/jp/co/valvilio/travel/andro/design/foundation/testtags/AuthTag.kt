/*
 * Fixed string constants for the login card, the logged-in card, the login and logout buttons and
 * the my-page username label.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object AuthTag {
    const val LOGIN_CARD = "loginCard"

    const val LOGIN_BUTTON = "loginButton"

    const val LOGOUT_BUTTON = "logoutButton"

    const val LOGGED_IN_CARD = "loggedInCard"

    const val MY_PAGE_USERNAME_LABEL = "myPageUsernameLabel"
}
