package app.review.models

import kotlinx.serialization.Serializable

/**
 * Star rating of a review (ReviewProviderStarRating.rating, Ratings.filters); entries are those the
 * callers name.
 */
@Serializable
enum class ReviewRating {
    UNKNOWN
}
