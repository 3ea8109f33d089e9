/*
 * Names sixteen nodes of a detail bottom sheet as compile-time constants: image, point rates,
 * bonus level tag, logo, stay count and unit, boost reason, end date, two level title and remark
 * pairs, the see-all link and the modal header.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

/**
 * Every value shares the branoNexDetailBottomSheet prefix, so a prefix match selects all of
 * this sheet's tags. Each value must stay distinct so that one string identifies one node.
 */
object BranoNexDetailBottomSheetTag {
    /**
     * The constant names use BONUS_PROGRAM, while most values use branoNex, so search for the
     * value text when tracing a node.
     */
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_IMAGE = "branoNexDetailBottomSheetImage"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_POINT_RATE = "branoNexDetailBottomSheetPointRate"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_BASE_POINT_RATE = "branoNexDetailBottomSheetBasePointRate"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_BONUS_LEVEL_TAG = "branoNexDetailBottomSheetBonusLevelTag"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_BONUS_PROGRAM_LOGO = "branoNexDetailBottomSheetBranoNexLogo"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_STAY_COUNT = "branoNexDetailBottomSheetStayCount"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_STAY_COUNT_UNIT = "branoNexDetailBottomSheetStayCountUnit"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_CURRENT_POINT_RATE = "branoNexDetailBottomSheetCurrentPointRate"
    /**
     * The two level title and remark pairs start with bonusProgramDetailBottomSheet, not
     * branoNexDetailBottomSheet, so a match on the latter prefix leaves these four out; the
     * suffixes 1 and 2 tell the pairs apart.
     */
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_LEVEL_TITLE1 = "bonusProgramDetailBottomSheetLevelTitle1"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_REMARK1 = "bonusProgramDetailBottomSheetRemark1"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_BOOSTED_REASON = "branoNexDetailBottomSheetBoostedReason"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_END_DATE = "branoNexDetailBottomSheetEndDate"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_LEVEL_TITLE2 = "bonusProgramDetailBottomSheetLevelTitle2"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_REMARK2 = "bonusProgramDetailBottomSheetRemark2"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_SEE_ALL = "branoNexDetailBottomSheetSeeAll"
    const val BONUS_PROGRAM_DETAIL_BOTTOM_SHEET_MODAL_HEADER = "branoNexDetailBottomSheetModalHeader"
}
