package app.campaign3

import reservation.coupon.CouponService

/**
 * Exposes the CouponService as campaignApiClient and holds no other state.
 */
class CampaignApiHolder(val campaignApiClient: CouponService)
