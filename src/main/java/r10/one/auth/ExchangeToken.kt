package r10.one.auth

import kotlinx.serialization.Serializable

/**
 * Representing an Exchange Token
 * @param [rejection] Exchange token rejection message if any
 * @param [expire_at] The expiration timestamp of the token if available
 * @param [token] The actual value of the token string.
 */
@Serializable
internal class ExchangeToken(
    @Serializable(RejectionSerializer::class)
    val rejection: Rejection? = null,

    val expire_at: String? = null,

    val token: String? = null,
)
