package app.campaign2

/**
 * Written from its callers (CampaignViewModel.updateState / campaignsState, the web-view opener of
 * CampaignThemeEffect kind 2): what last happened on the campaign screen, kept as a
 * (previous, current) pair.
 */
sealed interface CampaignScreenState

/** The pair's previous value before anything happened. */
data object InitialPreviousState : CampaignScreenState

/** The pair's current value before anything happened. */
data object InitialCurrentState : CampaignScreenState

/** A campaign's page was opened in the web view. */
data object ExternalLinkOpened : CampaignScreenState
