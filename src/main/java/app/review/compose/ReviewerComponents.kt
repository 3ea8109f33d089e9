package app.review.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.User
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.ReviewProfileMedia
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The default reviewer image: the user [icon] in [tint] on [backgroundColor], for a reviewer with no
 * avatar. Not in the tree; written from its callers (EditProfileComponents and the compiled-form
 * ReviewerDefaultUserImageLambda/ReviewerImageLambda, which pass icon, two colours and a modifier).
 */
@Composable
fun ReviewerDefaultUserImage(
    icon: ImageVector,
    backgroundColor: Color,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    Box(Modifier.background(backgroundColor)) {
        Image(icon, contentDescription = null, modifier = modifier.fillMaxSize(), colorFilter = ColorFilter.tint(tint))
    }
}

/**
 * The reviewer's round avatar (written from its callers: ReviewCardContent and the compiled-form
 * AvatarIconLambda): the profile image when it has a URL, else the default user image; a tap calls
 * [onClick] when one is given. [spaceBetween] is the inner padding around the default image.
 */
@Composable
fun ReviewerAvatarIcon(
    imageSource: ReviewProfileMedia?,
    iconData: Any?,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    avatarSize: Dp = TravelTheme.iconSize.medium1,
    spaceBetween: Dp = TravelTheme.spacing.small2,
) {
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Box(modifier.size(avatarSize).clip(CircleShape).then(clickModifier)) {
        val url = imageSource?.url
        if (!url.isNullOrEmpty()) {
            NetworkImage(url, ImageLoader.COIL, Modifier.fillMaxSize().clip(CircleShape))
        } else {
            ReviewerDefaultUserImage(
                Icons.Filled.User,
                TravelTheme.colors.disabled,
                TravelTheme.colors.onDisabled,
                Modifier.padding(top = spaceBetween),
            )
        }
    }
}
