/*
 * Plain data class, not Serializable, grouping a user's identity, AccessToken, cookie strings and
 * profile models.
 */
package app.profile.models

import jp.co.valvilio.travel.andro.network.common.models.AccessToken

/**
 * Only email, name and fId must be passed; every other field defaults to null.
 */
data class UserInfo(
    val email: String?,
    val name: String?,
    val fId: String?,
    val accessToken: AccessToken? = null,
    val raCookie: String? = null,
    val rzCookie: String? = null,
    val userKey: String? = null,
    val membership: Membership? = null,
    val branoNex: BranoNex? = null,
    val memberPoints: MemberPoints? = null,
)
