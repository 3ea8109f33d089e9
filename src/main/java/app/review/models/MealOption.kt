package app.review.models

import kotlinx.serialization.Serializable

/**
 * Additional information about a stay (ReviewFilterResponse.additionalInfo, read by
 * ReviewEnumSerializer's "Review.AdditionalInfo"); entries are those the callers name.
 */
@Serializable
enum class MealOption {
    UNKNOWN
}
