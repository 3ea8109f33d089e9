package app.campaign3

import reservation.coupon.CampaignApiClient

/**
 * Exposes the CampaignApiClient as campaignApiClient and holds no other state.
 */
class CampaignApiHolder(val campaignApiClient: CampaignApiClient)
