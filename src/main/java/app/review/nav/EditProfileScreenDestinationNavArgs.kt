/*
 * Wraps the EditProfileMainNavArgs value that EditProfileScreenDestination carries in its route.
 */
package app.review.nav

import app.review.edit.EditProfileMainNavArgs

data class EditProfileScreenDestinationNavArgs(
    val navArgs: EditProfileMainNavArgs,
)
