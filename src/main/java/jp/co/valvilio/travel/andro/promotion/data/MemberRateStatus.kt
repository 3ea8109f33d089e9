/*
 * Serializable data holder with a single success flag, encoded and decoded through
 * kotlinx.serialization.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
data class MemberRateStatus(
    val success: Boolean
)
