/*
 * Bundles the serializable super sale plan entries with a flag for pre-sale reservation
 * eligibility.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
data class SuperSaleInfo(
    val superSalePlanInfos: List<SuperSalePlanInfo>,
    val isEligibleForPreSaleReservation: Boolean,
)
