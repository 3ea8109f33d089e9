package app.campaign2

/**
 * Written from its callers (CampaignViewModel, CampaignContent): a campaign unit's load state;
 * [Finished] holds the loaded campaigns.
 */
sealed interface CampaignStates {
    data object Loading : CampaignStates
}
