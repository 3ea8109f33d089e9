package app.campaign2

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Terminal load state; the collector pairs an error with empty data.
 */
data class Finished(
    val data: List<*>,
    val error: TravelError?
): CampaignLoadingState
