/*
 * Holds the refresh-token lifetime, serialized under the JSON key "ttl".
 */
package r10.one.auth.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenConfiguration(
    @SerialName("ttl") val maxAge: String
)
