/*
 * Pairs one gallery media item with the review data it belongs to.
 */
package review.responses

import jp.co.valvilio.travel.andro.common.gallery.Media

data class MediaWithReview(val media: Media, val review: ReviewItemData)
