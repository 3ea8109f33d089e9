/*
 * Bundles plan coupons, campaign infos and an optional super sale info, each decoded under its
 * SerialName key.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponCampaignInfos(
    @SerialName("planCoupons")
    val planCouponList: List<PlanCoupon>,
    @SerialName("campaignInfos")
    val campaignInfoList: List<CampaignInfo>,
    @SerialName("superSaleInfo")
    val superSaleInfo: SuperSaleInfo?
)
