package app.profile.extensions

import app.profile.models.UserInfo

/**
 * Whether a user is stored (logged in). Written from its caller (AuthSessionManager).
 */
fun UserInfo?.hasUserInfo(): Boolean = this != null
