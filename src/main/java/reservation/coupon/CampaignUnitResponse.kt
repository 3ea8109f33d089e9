/*
 * Wraps the list of Campaign entries decoded from the payload's "campaign" array.
 */
package reservation.coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.campaign.data.CampaignUnitResponse")
data class CampaignUnitResponse(
    val campaign: List<Campaign>
)
