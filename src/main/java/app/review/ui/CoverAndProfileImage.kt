package app.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.review.compose.ReviewerAvatarIcon
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import editprofile.EditProfileImageType
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.ReviewProfileMedia

/**
 * The my-review page's header: the cover image across the page with the round profile image over its
 * lower edge. Declared nowhere; written from its caller (ProfileHeaderItem: the two urls, null when
 * the image is missing, and a modifier). The images take the sizes the profile editor shows them at
 * (EditProfileImageType); no cover leaves a plain disabled-colour area, no profile image the default
 * user image (ReviewerAvatarIcon).
 */
@Composable
fun CoverAndProfileImage(
    coverImageUrl: String?,
    profileImageUrl: String?,
    modifier: Modifier = Modifier,
) {
    val coverHeight = EditProfileImageType.COVER.height
    val iconSize = EditProfileImageType.ICON.height
    Box(modifier.height(coverHeight + iconSize / 2)) {
        val coverModifier = Modifier.fillMaxWidth().height(coverHeight).background(TravelTheme.colors.disabled)
        if (!coverImageUrl.isNullOrEmpty()) NetworkImage(coverImageUrl, ImageLoader.COIL, coverModifier) else Box(coverModifier)
        ReviewerAvatarIcon(
            profileImageUrl?.let { ReviewProfileMedia(id = null, url = it) },
            null,
            null,
            Modifier.align(Alignment.BottomStart).padding(start = TravelTheme.spacing.medium2),
            avatarSize = iconSize,
            spaceBetween = TravelTheme.spacing.medium2,
        )
    }
}
