package app.campaign2

/**
 * Written from its callers (CampaignViewModel.screenState, CampaignContent): the categories' load
 * state; [FinishedState] holds the loaded categories.
 */
sealed interface CategoryContentStates {
    data object Loading : CategoryContentStates
}
