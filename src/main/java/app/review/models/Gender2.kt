package app.review.models

import kotlinx.serialization.Serializable

/**
 * Reviewer gender (ReviewUserProfile.gender); entries are those the callers name.
 */
@Serializable
enum class Gender2 {
    MALE,
    FEMALE,
    UNKNOWN
}
