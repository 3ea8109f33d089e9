/*
 * Serializable reviewer profile; gender and age group default to UNKNOWN.
 */
package app.provider.review

import accommodation.status.model.AgeGroup
import accommodation.status.model.Gender
import kotlinx.serialization.Serializable

/**
 * Reviewer's profile or personal info
 */
@Serializable
data class ProviderReviewer(
    val name: String,
    val gender: Gender = Gender.UNKNOWN,
    val ageGroup: AgeGroup = AgeGroup.UNKNOWN,
) {
    /**
     * The no-argument constructor uses a fixed name, MALE and TEN instead of the UNKNOWN defaults.
     */
    constructor(): this(
        "My Name",
        Gender.MALE,
        AgeGroup.TEN,
    )
}
