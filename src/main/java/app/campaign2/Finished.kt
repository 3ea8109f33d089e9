/*
 * Final campaign load state: the campaigns to show and an optional error.
 */
package app.campaign2

import jp.co.valvilio.travel.andro.common.error.TravelError
import reservation.coupon.Campaign

data class Finished(
    val campaign: List<Campaign>,
    val error: TravelError?
): CampaignStates
