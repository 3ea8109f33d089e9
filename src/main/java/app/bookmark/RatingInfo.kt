/*
 * Serializable rating data; @Required makes average and both star strings mandatory in the input
 * despite their defaults.
 */
package app.bookmark

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RatingInfo(
    val count: Int,
    @Required val average: Double = 5.0,
    @Required val ratingStarsPC: String = "",
    @Required val ratingStarsSP: String = ""
)
