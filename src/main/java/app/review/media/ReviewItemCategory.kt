package app.review.media

import kotlinx.serialization.Serializable

/**
 * Category of a review form item or score (also imported as ItemCategory).
 */
@Serializable
enum class ReviewItemCategory {
    SCORE,
    PURPOSE,
    COMPANION,
    ADDITIONAL_DETAIL,
    UNKNOWN
}
