package editprofile

import androidx.annotation.StringRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R

/**
 * What an edit-profile row shows after its title: a value with a chevron, or a toggle. Not in the
 * tree; written from EditProfileComponents, which reads the row's vertical padding and alignment.
 */
sealed interface EditProfileContentType {
    val verticalPadding: Dp
    val verticalAlignment: Alignment.Vertical
}

/** A row showing [value], opened by a tap. */
data class EditProfileTextContent(val value: String) : EditProfileContentType {
    override val verticalPadding: Dp get() = 16.dp
    override val verticalAlignment: Alignment.Vertical get() = Alignment.CenterVertically
}

/** A row with a toggle in the [checked] state. */
data class EditProfileToggleContent(val checked: Boolean) : EditProfileContentType {
    override val verticalPadding: Dp get() = 8.dp
    override val verticalAlignment: Alignment.Vertical get() = Alignment.CenterVertically
}

/** The two profile images: the round icon and the wide cover, with their titles and heights. */
enum class EditProfileImageType(@StringRes val titleRes: Int, val height: Dp) {
    ICON(R.string.edit_profile_icon_image, 80.dp),
    COVER(R.string.edit_profile_cover_image, 160.dp),
}

/** Whether the cover image's camera-or-library sheet is shown. */
data class EditProfileDialogState(val isVisible: Boolean = false)
