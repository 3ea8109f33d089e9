package app.review.models

import kotlinx.serialization.Serializable

/**
 * Travel purpose (ReviewUserProfile.travelPurpose); entries are those the callers name.
 */
@Serializable
enum class AmenityOption {
    BUSINESS,
    LEISURE,
    OTHER,
    UNKNOWN
}
