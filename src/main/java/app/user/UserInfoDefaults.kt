package app.user

import app.profile.models.UserInfo

/** The user before the session reports one: none (a guest). */
object UserInfoDefaults {
    val initial: UserInfo? = null
}
