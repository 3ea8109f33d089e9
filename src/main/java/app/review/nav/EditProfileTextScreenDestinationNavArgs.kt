/*
 * Wraps the NavArgs value that EditProfileTextScreenDestination carries in its route.
 */
package app.review.nav

import app.review.edit.NavArgs

data class EditProfileTextScreenDestinationNavArgs(
    val navArgs: NavArgs,
)
