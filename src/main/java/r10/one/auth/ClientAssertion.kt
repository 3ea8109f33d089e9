package r10.one.auth

import java.io.Serializable

/**
 * A client assertion (device attestation) sent with the authorization request: its type URN and
 * its value.
 */
data class ClientAssertion(
    val type: String,
    val value: String,
) : Serializable {
    companion object
}

/**
 * Builder of [ClientAssertion]; type and value must be set before build.
 */
class ClientAssertionBuilder {
    private var type: String? = null
    private var value: String? = null

    fun setType(type: String): ClientAssertionBuilder = apply { this.type = type }

    fun setValue(value: String): ClientAssertionBuilder = apply { this.value = value }

    fun build(): ClientAssertion = ClientAssertion(
        requireNotNull(type) { "Client assertion type is missing" },
        requireNotNull(value) { "Client assertion value is missing" },
    )
}
