/*
 * Holds string constants for the point details view: the header, remarks, total percentage texts
 * and campaign item buttons. Each is inlined at compile time, so callers must be rebuilt to pick
 * up a changed value.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object PointTag {
    const val POINT_DETAILS_MORE_POINT_CHANCE_TOTAL_PERCENTAGE_TEXT =
        "pointDetailsMorePointChanceTotalPercentageText"
    const val POINT_DETAILS_REMARKS_TEXT =
        "pointDetailsRemarksText"
    const val POINT_DETAILS_HEADER =
        "pointDetailsHeader"
    const val POINT_DETAILS_TOTAL_PERCENTAGE_TEXT =
        "pointDetailsTotalPercentageText"
    const val POINT_DETAILS_CAMPAIGN_POINTS_ITEM_BUTTON =
        "pointDetailsCampaignPointsItemButton"
    const val POINT_DETAILS_POTENTIAL_CAMPAIGNS_POINTS_ITEM_BUTTON =
        "pointDetailsPotentialCampaignsPointsItemButton"
}
