package app.review.models

import kotlinx.serialization.Serializable

/**
 * Travel companion (ReviewUserProfile.travelCompanion); entries are those the callers name.
 */
@Serializable
enum class CancellationOption {
    SOLO,
    UNKNOWN
}
