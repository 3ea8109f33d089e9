/*
 * Models search filters as a serializable tree in which a group holds either filters or nested
 * groups, and a filter is either standalone or carries its own list of standalone filters. A price
 * range normalises its bounds through parse, and isSelected checks only the normalised result.
 * getFormattedText builds the display text from string resources and uses the no-limit text for a
 * missing bound. Constants give the default price bounds and string keys.
 */
package jp.co.valvilio.travel.andro.search.data

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.currency.TravelCurrencyStyle
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import android.content.Context
import java.util.Currency
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import kotlin.math.max

@Serializable(with = BaseFilterSerializer::class)

interface BaseFilter {
    @Serializable(with = FilterSerializer::class)

    sealed interface Filter : BaseFilter {

        @Serializable(with = StandaloneFilterSerializer::class)

        sealed interface Standalone : Filter {

            @Serializable

            data class Generic(
                val name: String,
                val searchParam: String,
                val searchValue: String,
            ) : Standalone {

                // The display name takes no part in equality.
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    // Runtime classes are compared, so a null or non-Generic argument yields false
                    // before the cast.
                    if (Generic::class.java != other?.javaClass) return false
                    other as Generic
                    if (searchParam != other.searchParam) return false
                    if (searchValue != other.searchValue) return false
                    return true
                }

                override fun hashCode(): Int {
                    // The hash covers the same two fields as equals, so two Generics that differ
                    // only in name are equal and hash alike, and a set keeps just one of them.
                    var result = searchParam.hashCode()
                    result = 31 * result + searchValue.hashCode()
                    return result
                }
            }

            @Serializable

            data class PriceRange(
                val minPrice: Float? = null,
                val maxPrice: Float? = null,
                internal val noLowerLimit: Int = 2131886411,
                internal val noUpperLimit: Int = 2131886412,
                internal val budget: Int = 2131886410,
                @StringRes internal val format: Int = R.string.price_range_string_format,
                @Contextual val priceFormat: TravelCurrencyStyle = YenSymbolAtEnd,
            ) : Standalone {

                /**
                 * At least one bound must survive parse; minPrice 0f with maxPrice 200000f drops
                 * both, so the range counts as unselected.
                 */
                fun isSelected() = parse().let { it.minPrice != null || it.maxPrice != null }

                // Drops a non-positive minimum and an out-of-range maximum; a maximum of 0 becomes 1.
                fun parse(): PriceRange {
                    // A null minimum stays null; -5f or 0f becomes null, while 1000f is kept.
                    val lowerLimit = minPrice.takeIf { it != null && !(it <= 0f) }
                    // A maximum of 250000f or -1f becomes null, a maximum of 0f becomes 1f, and
                    // 5000f is kept.
                    val upperLimit = maxPrice.takeIf { it != null && !(it >= 200000f) && !(it < 0f) }
                        ?.let { if (it == 0f) 1f else it }
                    // copy keeps the resource ids and priceFormat, so the parsed range formats the
                    // same way as the original.
                    return copy(minPrice = lowerLimit, maxPrice = upperLimit)
                }
            }

        }

        @Serializable

        data class WithFilters(
            val name: String,
            val searchParam: String,
            val searchValue: String,
            val filters: List<Standalone>,
        ) : Filter

    }

    @Serializable(with = FilterGroupSerializer::class)

    sealed interface FilterGroup : BaseFilter {
        val groupName: String
        val groupType: FilterGroupType
        val initialDisplayCount: Int?

        @Serializable

        data class WithFilters(
            override val groupName: String,
            override val groupType: FilterGroupType,
            override val initialDisplayCount: Int?,
            val filters: List<Filter>,
        ) : FilterGroup

        @Serializable

        data class WithGroups(
            override val groupName: String,
            override val groupType: FilterGroupType,
            override val initialDisplayCount: Int?,
            val groups: List<FilterGroup>,
        ) : FilterGroup

    }
}

/**
 * The bounds are used as stored, without parse, and each is shown in JPY with YenSymbolAtEnd
 * whatever priceFormat holds.
 */
fun BaseFilter.Filter.Standalone.PriceRange.getFormattedText(context: Context): String {
    val lowerText: String = minPrice?.let {
        Money(it.toBigDecimal(), Currency.getInstance("JPY")).format(YenSymbolAtEnd)
    } ?: context.getString(noLowerLimit)
    val upperText: String = maxPrice?.let {
        Money(it.toBigDecimal(), Currency.getInstance("JPY")).format(YenSymbolAtEnd)
    } ?: context.getString(noUpperLimit)
    // The format resource gets three arguments in this order: the budget label, the lower text and
    // the upper text.
    return context.getString(format, context.getString(budget), lowerText, upperText)
}

/**
 * Keeps the start of the range and raises its end to at least 1.
 */
fun ClosedFloatingPointRange<Float>.limitEndTo1(): ClosedFloatingPointRange<Float> {
    // 0f..0f becomes 0f..1f, while 0f..5000f is returned unchanged.
    return start.rangeTo(max(endInclusive, 1f))
}

/**
 * The minimum default is the value parse drops as no minimum, and the maximum default is the
 * lowest value parse drops as no maximum.
 */
const val PRICE_RANGE_MIN_PRICE_DEFAULT = 0f
const val PRICE_RANGE_MAX_PRICE_DEFAULT = 200000f

const val ROOM_BED_TYPE = "roomBedType"
const val ROOM_TYPE = "roomType"
const val ROOM_EQUIP = "roomEquip"
const val ROOM_CONDITION = "roomCondition"
const val MIN_CHARGE = "minCharge"
const val MAX_CHARGE = "maxCharge"
const val SQUEEZE_CONDITION = "squeezeCondition"
