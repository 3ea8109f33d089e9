/*
 * Bundles a service id, audience and scope set into one value.
 */
package jp.co.valvilio.travel.andro.network.common.models

data class IdSDKExchangeTokenConfiguration(
    val serviceId: String,
    val audience: String,
    val scopes: Set<String>,
)
