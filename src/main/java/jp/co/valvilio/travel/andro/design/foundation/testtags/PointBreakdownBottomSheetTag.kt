/*
 * Holds string constants for the point breakdown bottom sheet. They cover its header and remark
 * label, the point-up header with its totals and title, and the point-up card with its campaign,
 * click, chevron and max parts. Values share the pointBreakdownBottomSheet prefix and are inlined
 * into callers at compile time.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object PointBreakdownBottomSheetTag {
    const val POINT_BREAKDOWN_BOTTOM_SHEET_MODAL_HEADER =
        "pointBreakdownBottomSheetModalHeader"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_REMARK_LABEL =
        "pointBreakdownBottomSheetRemarkLabel"
    /**
     * Every POINT_UP_CARD_* value starts with this string. Only exact matching keeps the card
     * apart from its inner parts such as campaign name, point info or chevron.
     */
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD =
        "pointBreakdownBottomSheetPointUpCard"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD_CAMPAIGN_NAME =
        "pointBreakdownBottomSheetPointUpCardCampaignName"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD_POINT_INFO =
        "pointBreakdownBottomSheetPointUpCardPointInfo"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD_GROUP_CAMPAIGN =
        "pointBreakdownBottomSheetPointUpCardGroupCampaign"
    /**
     * The three POINT_UP_HEADER_* values below begin with this one.
     */
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_HEADER =
        "pointBreakdownBottomSheetPointUpHeader"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_HEADER_TOTAL_POINT_UP =
        "pointBreakdownBottomSheetPointUpHeaderTotalPointUp"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_HEADER_POTENTIAL_POINT =
        "pointBreakdownBottomSheetPointUpHeaderPotentialPoint"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_HEADER_TITLE =
        "pointBreakdownBottomSheetPointUpHeaderTitle"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD_CLICK =
        "pointBreakdownBottomSheetPointUpCardClick"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD_CHILD_CAMPAIGN_POINT =
        "pointBreakdownBottomSheetPointUpCardChildCampaignPoint"
    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD_NOT_APPLIED_CAMPAIGN_TAG =
        "pointBreakdownBottomSheetPointUpCardNotAppliedCampaignTag"

    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD_NAME =
        "pointBreakdownBottomSheetPointUpCardName"

    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD_MAX =
        "pointBreakdownBottomSheetPointUpCardMax"

    const val POINT_BREAKDOWN_BOTTOM_SHEET_POINT_UP_CARD_CHEVRON_RIGHT =
        "pointBreakdownBottomSheetPointUpCardChevronRight"
}
