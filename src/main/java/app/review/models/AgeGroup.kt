package app.review.models

import kotlinx.serialization.Serializable

/**
 * Reviewer age range (ReviewUserProfile.ageRange); entries are those the callers name.
 */
@Serializable
enum class AgeGroup {
    TEN,
    TWENTY,
    THIRTY,
    UNKNOWN
}
