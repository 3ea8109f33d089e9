/*
 * Describes the JSON discovery reply for an audience, mapping its snake_case keys to the supported
 * methods, the audience name and the token endpoint.
 */
package r10.one.auth.fetchers.cat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CatAudienceDiscoveryResponse(
    @SerialName(value = "methods_supported")
    val methodsSupported: Set<String>,
    @SerialName("audience_name")
    val audienceName: String,
    @SerialName(value = "token_endpoint")
    val tokenEndpoint: String
)
