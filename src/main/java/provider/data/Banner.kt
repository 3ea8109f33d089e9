/*
 * Serializable pair of title and description strings, both required when decoded.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    val description: String,
    val title: String
)
