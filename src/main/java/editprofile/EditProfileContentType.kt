package editprofile

import androidx.annotation.StringRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R

/**
 * What an edit-profile row shows after its title: a value with a chevron (TravelProfileEditTextItemShape) or a
 * toggle (TravelProfileEditToggleItemShape). Written from EditProfileComponents, which reads the row's vertical
 * padding and alignment (ElevatedShape.java is its compiled form).
 */
sealed interface EditProfileContentType {
    val verticalPadding: Dp
    val verticalAlignment: Alignment.Vertical
}

/** The two profile images: the round icon and the wide cover, with their titles and heights. */
enum class EditProfileImageType(@StringRes val titleRes: Int, val height: Dp) {
    ICON(R.string.edit_profile_icon_image, 80.dp),
    COVER(R.string.edit_profile_cover_image, 160.dp),
}
