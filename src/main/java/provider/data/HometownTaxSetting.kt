/*
 * Serializable pair of a required Banner2 and an optional TextLink.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class HometownTaxSetting(
    val banner: Banner2,
    val textLink: TextLink?
)
