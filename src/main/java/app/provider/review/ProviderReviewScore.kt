/*
 * Holds a reviewer's scores per category for kotlinx serialization, with facility, bathroom and
 * meals optional.
 */
package app.provider.review

import kotlinx.serialization.Serializable

/**
 * Reviewer's scoring details
 */
@Serializable
data class ProviderReviewScore(
    val overall: Int,
    val service: Int,
    val location: Int,
    val room: Int,
    val facility: Int?,
    val bathroom: Int?,
    val meals: Int?,
) {
    /**
     * ProviderReviewScore(4, 3, null, 2) gives service 5, room 5 and meals null.
     */
    constructor(overall: Int, location: Int, facility: Int?, bathroom: Int?) : this(
        overall,
        5,
        location,
        5,
        facility,
        bathroom,
        null,
    )
}
