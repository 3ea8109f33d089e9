/*
 * Serializable provider page: limit, offset, total, regular and advertising provider sets, and a
 * hometown tax setting that defaults to null.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.Provider
import kotlinx.serialization.Serializable

@Serializable
data class ProviderListResponse(
    val limit: Int,
    val offset: Int,
    val total: Int,
    val providers: Set<Provider>,
    val advertisingProviders: Set<Provider>,
    val hometownTaxSetting: HometownTaxSetting? = null
)
