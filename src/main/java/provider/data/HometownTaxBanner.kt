/*
 * Serializable pair of an image path and a target string for a hometown tax banner.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class HometownTaxBanner(
    val imagePath: String,
    val target: String
)
