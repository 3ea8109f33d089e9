/*
 * Serializable header: a description plus three image strings, all required when decoded.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class Header(
    val description: String,
    val headerImg: String,
    val titleImg: String,
    val subtitleImg: String
)
