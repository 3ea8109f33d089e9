/*
 * Carries a token string and its expiry date, read from the JSON fields "token" and "expire_at",
 * with the date decoded through DateSerializer.
 */
package r10.one.auth.internal

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TokenResponseModel(
    @SerialName("expire_at") @Serializable(with = DateSerializer::class) val validUntil: Date,
    @SerialName("token") val value: String
)
