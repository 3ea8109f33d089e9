package app.review.media

import app.R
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
    UNKNOWN;

    /** The post form's title of a travel-info category (PostReviewTravelInfoSection); the others have none. */
    val titleResId: Int?
        get() = when (this) {
            PURPOSE -> R.string.review_travel_info_purpose_title
            COMPANION -> R.string.review_travel_info_companion_title
            ADDITIONAL_DETAIL -> R.string.review_travel_info_additional_detail_title
            SCORE, UNKNOWN -> null
        }

    /** The text field's placeholder under a selected chip that asks for text. */
    val placeholderResId: Int?
        get() = if (this == PURPOSE) R.string.review_travel_info_purpose_placeholder else null
}
