/*
 * Groups client id, service URL, scope set and a user-presence flag.
 */
package jp.co.valvilio.travel.andro.network.common.models

data class IdSDKConfiguration(
    val clientId: String,
    val serviceUrl: String,
    val scopes: Set<String>,
    val userPresenceRequired: Boolean,
)
