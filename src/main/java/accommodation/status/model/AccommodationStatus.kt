package accommodation.status.model

import kotlinx.serialization.Serializable

/**
 * An accommodation experience's status (AccommodationExperienceStatus.status; declared nowhere, written from its
 * callers): the values SubTabBarLoader tells apart, and NOT_FOUND, the model's default for an absent status.
 */
@Serializable
enum class AccommodationStatus {
    LOADING, NO_EXPERIENCE, ERROR, NOT_FOUND
}
