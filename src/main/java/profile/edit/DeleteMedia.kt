/*
 * Edit-profile action that identifies which media it concerns only by ImageCategory.
 */
package profile.edit

import editprofile.ImageCategory

internal data class DeleteMedia(
    val type: ImageCategory
) : EditProfileAction
