/*
 * Serializable token holder mapping JSON keys access_token and issued_at onto properties.
 */
package jp.co.valvilio.travel.andro.network.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessToken(
    @SerialName("access_token") val accessToken: String,
    @SerialName("issued_at") val issuedAt: Long,
)
