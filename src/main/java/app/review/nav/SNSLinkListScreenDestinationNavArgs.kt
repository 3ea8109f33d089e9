/*
 * Wraps the single SnsNavArgs argument of SNSLinkListScreenDestination.
 */
package app.review.nav

import app.review.edit.SnsNavArgs

public data class SNSLinkListScreenDestinationNavArgs(
    val navArgs: SnsNavArgs,
)
