/*
 * Describes one super sale plan's serialized fields, each of which may be null.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property isPreSuperSalePlan is encoded and decoded under the key isPreSalePlan.
 */
@Serializable
data class SuperSalePlanInfo(
    val planId: Long?,
    val planName: String?,
    @SerialName("isPreSalePlan")
    val isPreSuperSalePlan: Boolean?,
    val isSuperSalePlan: Boolean?,
)
