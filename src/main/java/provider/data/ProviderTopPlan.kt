/*
 * Serializable description of one plan: its name, media, meal flags, availability, status and tag
 * lists, total price with its charge basis, room count, sale info and rooms. Only paymentType has
 * a default (UNKNOWN), so it alone may be missing from input; the other properties have no
 * default, so they must be present, though the nullable ones may be null.
 */
package provider.data

import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.PaymentType
import jp.co.valvilio.travel.andro.bookmark.PlanStatus
import jp.co.valvilio.travel.andro.bookmark.PlanTag
import kotlinx.serialization.Serializable

@Serializable
data class ProviderTopPlan(
    val planId: Int?,
    val planName: String,
    val paymentType: PaymentType = PaymentType.UNKNOWN,
    val planMedia: List<ProviderMedia>?,
    val breakfastIncluded: Boolean,
    val dinnerIncluded: Boolean,
    val isPlanAvailable: Boolean,
    val planStatus: List<PlanStatus>?,
    val planTags: List<PlanTag>?,
    val totalPrice: Double?,
    val chargeBy: ChargeBy?,
    val roomTotal: Int,
    val salePlan: SalePlan?,
    val rooms: List<ProviderTopPlanRoom>?
)
