/*
 * Sealed set of point-display values: a whole point count, a fractional rate with a regular flag,
 * or nothing to show.
 */
package jp.co.valvilio.travel.andro.promotion.data

import java.text.DecimalFormat

import jp.co.valvilio.travel.andro.common.utils.numberFormatter
import jp.co.valvilio.travel.andro.common.utils.oneOptionalDecimalFormatter

sealed interface PointUpStringFormat {
    data class PointUnit(
        val points: Int,
        val unit: String,
        val format: DecimalFormat = numberFormatter
    ) : PointUpStringFormat

    /**
     * The rate is a Double, so by default it uses a formatter separate from the whole-number one
     * used by PointUnit.
     */
    data class PointRate(
        val rate: Double,
        val unit: String,
        val isRegular: Boolean,
        val format: DecimalFormat = oneOptionalDecimalFormatter
    ) : PointUpStringFormat

    data object Blank : PointUpStringFormat
}
