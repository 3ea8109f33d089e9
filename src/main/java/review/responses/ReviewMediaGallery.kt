/*
 * Holds a review gallery's total count alongside its paired, media-only and review-only lists.
 */
package review.responses

import jp.co.valvilio.travel.andro.common.gallery.Media

data class ReviewMediaGallery(
    val total: Int,
    val reviewMediaList: List<MediaWithReview>,
    val mediaList: List<Media>,
    val reviewList: List<ReviewItemData>
)
