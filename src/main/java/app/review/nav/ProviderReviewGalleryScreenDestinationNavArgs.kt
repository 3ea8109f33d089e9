/*
 * Wraps the single gallery argument that ProviderReviewGalleryScreenDestination carries in its
 * route.
 */
package app.review.nav

import app.review.edit.ReviewMediaGalleryNavArgs

public data class ProviderReviewGalleryScreenDestinationNavArgs(
    val reviewMediaGalleryNavArgs: ReviewMediaGalleryNavArgs,
)
