/*
 * Edit-profile action pairing an Android Uri with its ImageCategory.
 */
package profile.edit

import android.net.Uri
import editprofile.ImageCategory

internal data class UpdateMedia(
    val uri: Uri,
    val type: ImageCategory
) : EditProfileAction
