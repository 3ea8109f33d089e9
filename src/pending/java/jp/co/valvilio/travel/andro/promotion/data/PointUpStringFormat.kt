package jp.co.valvilio.travel.andro.promotion.data

import java.text.DecimalFormat

import jp.co.valvilio.travel.andro.common.utils.getNumberFormatter
import jp.co.valvilio.travel.andro.common.utils.getOneOptionalDecimalFormatter

/**
 * A when over these cases is exhaustive, so any new case must be handled at every such when.
 */
sealed interface PointUpStringFormat {
    data class PointUnit(
        val points: Int,
        val unit: String,
        val format: DecimalFormat = getNumberFormatter()
    ) : PointUpStringFormat

    data class PointRate(
        val rate: Double,
        val unit: String,
        val isRegular: Boolean,
        val format: DecimalFormat = getOneOptionalDecimalFormatter()
    ) : PointUpStringFormat

    data object Blank : PointUpStringFormat
}
