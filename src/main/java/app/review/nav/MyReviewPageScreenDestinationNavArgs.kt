/*
 * Wraps the EventTarget that MyReviewPageScreenDestination carries in its route.
 */
package app.review.nav

import navargs.EventTarget

data class MyReviewPageScreenDestinationNavArgs(
    val navArgs: EventTarget,
)
