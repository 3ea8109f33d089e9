package app.review.display

import app.review.media.ReviewCode
import app.review.models.AmenityOption

/**
 * The review card's travel purpose as the code its reviewer icon is drawn from (ReviewComposables'
 * ReviewerProfile). Declared nowhere in the tree; written from that one caller.
 */
fun AmenityOption.toUiDisplay(): ReviewCode = when (this) {
    AmenityOption.BUSINESS -> ReviewCode.BUSINESS
    AmenityOption.LEISURE -> ReviewCode.LEISURE
    AmenityOption.OTHER -> ReviewCode.OTHER
    AmenityOption.UNKNOWN -> ReviewCode.UNKNOWN
}
