package reservation.coupon

/**
 * Written from its callers (CampaignViewModel, CampaignApiClient.getCampaigns): the campaign
 * unit files the campaign screen asks for, each with its URL.
 */
enum class CacheRequest(val url: String) {
    CAMPAIGNS("https://travel.example/share/app/json/campaign_units.json"),
}
