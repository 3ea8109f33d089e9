package app.review.models

import kotlinx.serialization.Serializable

/**
 * Star rating of a review (ReviewProviderStarRating.rating, Ratings.filters); entries are those the
 * callers name.
 */
@Serializable
enum class ReviewRating : FilterChipItem {
    UNKNOWN,
    FIVE,
    FOUR,
    THREE,
    TWO,
    ONE,
;

    /** The tree names no label for these options, so the chip shows the option's name. */
    override fun toMessage(): jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable = jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable.StringConstant(name)
}
