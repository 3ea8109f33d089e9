package app.analytics

import app.review.media.ReviewCode
import app.review.models.AmenityOption

/**
 * Maps the reviewer profile's travel purpose to the review form's purpose answer. Declared nowhere
 * in the tree; written from its caller (the post-review form handler, which preselects the answer).
 */
object AnalyticsTracker {
    fun mapTravelPurpose(purpose: AmenityOption?): ReviewCode = when (purpose) {
        AmenityOption.BUSINESS -> ReviewCode.BUSINESS
        AmenityOption.LEISURE -> ReviewCode.LEISURE
        // A profile with another or no purpose preselects OTHER, which the form may not offer
        else -> ReviewCode.OTHER
    }
}
