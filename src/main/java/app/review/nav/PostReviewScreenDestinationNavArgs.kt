/*
 * Wraps the MediaSource that PostReviewScreenDestination carries in its route.
 */
package app.review.nav

import navargs.MediaSource

data class PostReviewScreenDestinationNavArgs(
    val navArgs: MediaSource,
)
