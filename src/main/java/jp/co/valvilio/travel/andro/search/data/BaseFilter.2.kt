package jp.co.valvilio.travel.andro.search.data

import android.content.Context
import java.util.Currency
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import kotlin.math.max

/**
 * A null minPrice or maxPrice shows that side's no-limit text. Set amounts are always formatted as
 * yen with the symbol at the end.
 */
fun BaseFilter.Filter.Standalone.PriceRange.getFormattedText(context: Context): String {
    val lowerText: String = minPrice?.let {
        Money(it.toBigDecimal(), Currency.getInstance("JPY")).format(YenSymbolAtEnd)
    } ?: context.getString(noLowerLimit)
    val upperText: String = maxPrice?.let {
        Money(it.toBigDecimal(), Currency.getInstance("JPY")).format(YenSymbolAtEnd)
    } ?: context.getString(noUpperLimit)
    return context.getString(format, context.getString(budget), lowerText, upperText)
}

/**
 * Keeps the start of the range and raises its end to at least 1.
 */
fun ClosedFloatingPointRange<Float>.limitEndTo1(): ClosedFloatingPointRange<Float> {
    // For example, 0f..0.5f becomes 0f..1f, while 0f..3f is returned unchanged.
    return start.rangeTo(max(endInclusive, 1f))
}

const val PRICE_RANGE_MIN_PRICE_DEFAULT = 0f
const val PRICE_RANGE_MAX_PRICE_DEFAULT = 200000f

const val ROOM_BED_TYPE = "roomBedType"
const val ROOM_TYPE = "roomType"
const val ROOM_EQUIP = "roomEquip"
const val ROOM_CONDITION = "roomCondition"
const val MIN_CHARGE = "minCharge"
const val MAX_CHARGE = "maxCharge"
const val SQUEEZE_CONDITION = "squeezeCondition"
