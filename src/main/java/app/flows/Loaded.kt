/*
 * State holding a loaded review media gallery with an optional error.
 */
package app.flows

import jp.co.valvilio.travel.andro.common.error.TravelError
import review.responses.ReviewMediaGallery

data class Loaded(
    val gallery: ReviewMediaGallery,
    val error:
    (TravelError?),
) : ProviderReviewGalleryState
