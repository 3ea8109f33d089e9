package r10.one.auth.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import r10.one.auth.ServiceConfiguration

/**
 * The authorization service's discovery document (OpenID configuration); its optional "cat"
 * section names the artifact batch endpoint that sessions use instead of {tokenAuthority}/api/v1/multi.
 */
@Serializable
internal data class ServiceConfigurationDocumentModel(
    @SerialName("authorization_endpoint") override val authorizationEndpoint: String,
    @SerialName("token_endpoint") override val tokenEndpoint: String,
    @SerialName("revocation_endpoint") override val revocationEndpoint: String,
    @SerialName("issuer") override val tokenAuthority: String,
    @SerialName("cat") val catConfiguration: CatConfiguration? = null,
) : ServiceConfiguration {
    @Serializable
    data class CatConfiguration(
        @SerialName("batch_endpoint") val batchEndpoint: String? = null,
    )
}
