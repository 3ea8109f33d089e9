package app.review.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
