package jp.co.valvilio.travel.andro.promotion.data

/**
 * Mapping of [SalePlan] to possible combination.
 * The following combinations for Discount and PointRate.
 *  - DiscountInfo None, PointRateInfo None (None)
 *  - DiscountInfo has Value, PointRateInfo None (DiscountOnly)
 *  - DiscountInfo is lowest, PointRateInfo None (LowestDiscountOnly)
 *  - DiscountInfo None, PointRateInfo has Value (PointRateOnly)
 *  - DiscountInfo None, PointRateInfo is lowest (LowestPointRateOnly)
 *  - DiscountInfo has Value, PointRateInfo has Value (DiscountAndPoint)
 *  - DiscountInfo is lowest and PointRateInfo has Value (LowestDiscount)
 *  - DiscountInfo has Value and PointRateInfo is lowest (LowestPointRate)
 *  - DiscountInfo is lowest and PointRateInfo is lowest (LowestDiscountAndPoint)
 */
sealed interface SalePlanLabel {
    /**
     * Used when both discount and point rate are null.
     */
    data object None : SalePlanLabel
    data class DiscountOnly(val discount: Int) : SalePlanLabel
    data class LowestDiscountOnly(val discount: Int) : SalePlanLabel
    data class PointRateOnly(val pointRate: Int) : SalePlanLabel
    data class LowestPointRateOnly(val pointRate: Int) : SalePlanLabel

    data class DiscountAndPoint(
        val discount: Int,
        val pointRate: Int
    ) : SalePlanLabel

    /**
     * Only the discount is lowest here; the point rate is a plain value.
     */
    data class LowestDiscount(
        val discount: Int,
        val pointRate: Int
    ) : SalePlanLabel

    /**
     * Only the point rate is lowest here; the discount is a plain value.
     */
    data class LowestPointRate(
        val discount: Int,
        val pointRate: Int
    ) : SalePlanLabel

    /**
     * Both values are lowest.
     */
    data class LowestDiscountAndPoint(
        val discount: Int,
        val pointRate: Int
    ) : SalePlanLabel
}
