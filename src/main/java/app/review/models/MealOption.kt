package app.review.models

import kotlinx.serialization.Serializable

/**
 * Additional information about a stay (ReviewFilterResponse.additionalInfo, read by
 * ReviewEnumSerializer's "Review.AdditionalInfo"); entries are those the callers name.
 */
@Serializable
enum class MealOption : FilterChipItem {
    UNKNOWN
;

    /** The tree names no label for these options, so the chip shows the option's name. */
    override fun toMessage(): jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable = jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable.StringConstant(name)
}
