package r10.one.auth

import kotlinx.serialization.Serializable

/**
 * Configuration of an RA cookie request: the service the cookie is issued for.
 */
@Serializable
data class RaCookieConfiguration(
    val service: String,
)

/**
 * Builder of [RaCookieConfiguration]; service must be set before build.
 */
@ArtifactRequestDsl
class RaCookieConfigurationBuilder {
    lateinit var service: String

    fun build(): RaCookieConfiguration = RaCookieConfiguration(service)
}
