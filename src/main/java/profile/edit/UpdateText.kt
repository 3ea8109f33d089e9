/*
 * Edit-profile action carrying one ScreenMarkerThree value as its only payload.
 */
package profile.edit

import editprofile.ScreenMarkerThree

internal data class UpdateText(
    val type: ScreenMarkerThree
) : EditProfileAction
