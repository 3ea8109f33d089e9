/*
 * Wraps one HometownTaxHotel as a serializable response body.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class HometownTaxButtonLinkResponse(
    val hometownTaxHotel: HometownTaxHotel
)
