/*
 * Serializable response wrapper that holds a single HometownTaxCommon value.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class HometownTaxLandingResponse(
    val hometownTaxCommon: HometownTaxCommon,
)
