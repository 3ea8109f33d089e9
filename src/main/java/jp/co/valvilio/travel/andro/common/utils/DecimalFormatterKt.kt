package jp.co.valvilio.travel.andro.common.utils

import java.text.DecimalFormat

/**
 * '#' drops zero digits: 3.0 gives "3".
 */
val oneOptionalDecimalFormatter = DecimalFormat("#.#")
val twoOptionalDecimalFormatter = DecimalFormat("#.##")
val numberFormatter = DecimalFormat("#,###")
/**
 * Always two decimals: 4 gives "4.00".
 */
val reviewDecimalFormatter = DecimalFormat("0.00")

/** The grouping formatter of counts (callers: review and bookmark counts). */
@JvmName("numberFormatterForCounts")
fun getNumberFormatter(): DecimalFormat = numberFormatter
