/*
 * Holds the two string constants naming the point deducted price bottom sheet's header and
 * description, inlined into callers at compile time.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object PointDeductedPriceBottomSheetTag {

    const val POINT_DEDUCTED_PRICE_BOTTOM_SHEET_MODAL_HEADER =
        "pointDeductedPriceBottomSheetModalHeader"
    const val POINT_DEDUCTED_PRICE_BOTTOM_SHEET_DESCRIPTION =
        "pointDeductedPriceBottomSheetDescription"
}
