/*
 * Holds a review provider's identity and display details, decoded with kotlinx.serialization.
 */
package review.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and name are required; every other field may be null.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewProvider")
data class ReviewProvider(
    val id: String,
    val thumbnailUrl: String?,
    val name: String,
    val prefecture: String?,
    val area: String?,
    val isPetsAllowed: Boolean?
)
