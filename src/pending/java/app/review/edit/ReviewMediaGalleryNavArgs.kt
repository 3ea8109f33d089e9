package app.review.edit

import review.responses.ReviewItemData
import kotlinx.serialization.Serializable

/**
 * Navigation args for the review media gallery screen.
 */
@Serializable
data class ReviewMediaGalleryNavArgs(
    val mediaGallery: ArrayList<ReviewItemData>,
    val mediaTotal: Int,
    val providerId: Long,
    val providerName: String,
)
