/*
 * Serializable request carrying only the member's prefecture code as an integer.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
data class PointUpRateRequest(
    val memberPrefectureCode: Int,
)
