/*
 * Constants for the cancel policy panel as it appears in the plan detail view with its bottom
 * sheet and on the plan room page. The values start with an upper-case CancelPolicyPlan, unlike
 * the lower-camel values in the other tag objects, so any match must use that exact case.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object CancelPolicyPanelTag {
    const val CANCEL_POLICY_PANEL_PLAN_DETAIL_CANCEL_POLICY_TITLE = "CancelPolicyPlanDetailCancelPolicyTitle"

    const val CANCEL_POLICY_PANEL_PLAN_DETAIL_CANCEL_POLICY_DESCRIPTION = "CancelPolicyPlanDetailCancelPolicyDescription"

    const val CANCEL_POLICY_PANEL_PLAN_DETAIL_CANCEL_POLICY_SEE_ALL = "CancelPolicyPlanDetailCancelPolicySeeAll"

    const val CANCEL_POLICY_PANEL_PLAN_DETAIL_CANCEL_POLICY_BOTTOM_SHEET = "CancelPolicyPlanDetailCancelPolicyBottomSheet"

    const val CANCEL_POLICY_PANEL_CANCEL_POLICY_BOTTOM_SHEET_MODAL_HEADER = "CancelPolicyPlanCancelPolicyBottomSheetModalHeader"

    const val CANCEL_POLICY_PANEL_CANCEL_POLICY_BOTTOM_SHEET_POLICY_CARD = "CancelPolicyPlanCancelPolicyBottomSheetPolicyCard"

    /**
     * DESCRIPTION, DESCRIPTION1 and DESCRIPTION2 are three separate strings, and the unsuffixed
     * one is not another name for the first.
     */
    const val CANCEL_POLICY_PANEL_CANCEL_POLICY_BOTTOM_SHEET_DESCRIPTION = "CancelPolicyPlanCancelPolicyBottomSheetDescription"

    const val CANCEL_POLICY_PANEL_CANCEL_POLICY_BOTTOM_SHEET_DESCRIPTION1 = "CancelPolicyPlanCancelPolicyBottomSheetDescription1"

    const val CANCEL_POLICY_PANEL_CANCEL_POLICY_BOTTOM_SHEET_DESCRIPTION2 = "CancelPolicyPlanCancelPolicyBottomSheetDescription2"

    /**
     * The doubled PlanPlan is part of the stored text and must be matched as written.
     */
    const val CANCEL_POLICY_PANEL_PLAN_ROOM_PAGE_ICON = "CancelPolicyPlanPlanRoomPageIcon"

    const val CANCEL_POLICY_PANEL_PLAN_ROOM_PAGE_CANCEL_POLICY_TITLE = "CancelPolicyPlanPlanRoomPageCancelPolicyTitle"

    const val CANCEL_POLICY_PANEL_PLAN_ROOM_PAGE_DESCRIPTION = "CancelPolicyPlanPlanRoomPageDescription"

    const val CANCEL_POLICY_PANEL_PLAN_ROOM_PAGE_BOTTOM_SHEET = "CancelPolicyPlanPlanRoomPageBottomSheet"
}
