/*
 * Holds string constants naming parts of the plan detail screen: the member rank benefit section,
 * header, loading views, bottom sheets, room page labels and filters. As compile-time constants on
 * a singleton, they are inlined into callers, so a changed value changes what every rebuilt caller
 * emits or matches.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object PlanDetailTag {
    /**
     * This is the same value as PlanDetailRoomCardTag.PLAN_DETAIL_ENROLL_MEMBERSHIP_BANNER, so
     * either constant yields the identical string.
     */
    const val PLAN_DETAIL_ENROLL_MEMBERSHIP_BANNER = "planDetailEnrollMembershipBanner"

    /**
     * The six PLAN_DETAIL_MEMBER_RANK_BENEFIT_SECTION_* values below all begin with this one, so
     * only an exact comparison singles it out.
     */
    const val PLAN_DETAIL_MEMBER_RANK_BENEFIT_SECTION = "planDetailMemberRankBenefitSection"
    const val PLAN_DETAIL_MEMBER_RANK_BENEFIT_SECTION_LIST_TITLE =
        "planDetailMemberRankBenefitSectionListTitle"
    const val PLAN_DETAIL_MEMBER_RANK_BENEFIT_SECTION_LIST_ITEM_BULLET_POINT =
        "planDetailMemberRankBenefitSectionListItemBulletPoint"
    const val PLAN_DETAIL_MEMBER_RANK_BENEFIT_SECTION_HIGH_RANK_BENEFIT_SERVICE =
        "planDetailMemberRankBenefitSectionHighRankBenefitService"
    const val PLAN_DETAIL_MEMBER_RANK_BENEFIT_SECTION_BENEFIT_SERVICE =
        "planDetailMemberRankBenefitSectionBenefitService"
    const val PLAN_DETAIL_MEMBER_RANK_BENEFIT_SECTION_CHEVRON_RIGHT =
        "planDetailMemberRankBenefitSectionChevronRight"
    const val PLAN_DETAIL_MEMBER_BENEFIT_DETAIL_BOTTOM_SHEET =
        "planDetailMemberBenefitDetailBottomSheet"
    const val PLAN_DETAIL_PLAN_DETAIL_ROOM_ITEM =
        "planDetailPlanDetailRoomItem"
    const val PLAN_DETAIL_CANCEL_POLICY =
        "planDetailCancelPolicy"

    const val PLAN_DETAIL_DATE_ROOM_GUEST_PANEL = "planDetailDateRoomGuestPanel"
    const val PLAN_DETAIL_SNACK_BAR = "planDetailSnackBar"
    const val PLAN_DETAIL_NAVIGATOR_HEADER = "planDetailNavigatorHeader"
    const val PLAN_DETAIL_SHARE_BUTTON = "planDetailShareButton"
    const val PLAN_DETAIL_PLAN_INFO_LOADING_VIEW = "planDetailPlanInfoLoadingView"
    const val PLAN_DETAIL_ROOM_STATE_LOADING_VIEW = "planDetailRoomStateLoadingView"
    /**
     * The string does not follow the words of the constant name, so searching the code by the name
     * and by the literal gives different hits.
     */
    const val PLAN_DETAIL_BONUS_PROGRAM_DETAIL_BOTTOM_SHEET =
        "planDetailBranoNexDetailBottomSheet"
    const val PLAN_DETAIL_BONUS_LEVEL_ROW = "planDetailBonusLevelRow"
    const val PLAN_DETAIL_PLAN_ROOM_PAGE_CONTENT_LABEL_ROOM_COUNT =
        "planDetailPlanRoomPageContentLabelRoomCount"
    const val PLAN_DETAIL_PLAN_ROOM_PAGE_CONTENT_LABEL_ROOM_FOR_THIS_PLAN =
        "planDetailPlanRoomPageContentLabelRoomForThisPlan"

    const val PLAN_DETAIL_PLAN_FEATURES = "planDetailPlanFeatures"
    const val PLAN_DETAIL_CHIP_FILTERS = "planDetailChipFilters"
}
