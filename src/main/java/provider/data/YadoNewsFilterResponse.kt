/*
 * Serializable provider id with a nullable list of tag usages.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class YadoNewsFilterResponse(
    val providerId: Long,
    val tags: List<YadoNewsTagUsage>?
)
