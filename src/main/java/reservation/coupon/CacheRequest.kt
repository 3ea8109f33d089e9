package reservation.coupon

/**
 * Written from its callers (CampaignViewModel, CampaignApiClient.getCampaigns): the campaign
 * unit files the campaign screen asks for (unit A's banners, unit B's cards), each with its URL
 * (the units' files as the older app's CampaignListApi names them).
 */
enum class CacheRequest(val url: String) {
    CAMPAIGNS("https://static.example/smart/campaign/campaign.unitA.json"),
    CAMPAIGNS_B("https://static.example/smart/campaign/campaign.unitB.json"),
}
