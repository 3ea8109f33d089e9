/*
 * Serializable enum whose only constant is NON_APPLIED.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
enum class CampaignPointTag {
    NON_APPLIED,
}
