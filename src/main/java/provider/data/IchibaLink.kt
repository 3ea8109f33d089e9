/*
 * Serializable pair of a link URL and the text shown on its button.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class IchibaLink (
    val url: String, val buttonText: String,
)
