/*
 * Exposes MediaRow under another name, forwarding every argument unchanged by position; since
 * itemSpacing and height are both Float and several flags are Boolean, reordering parameters here
 * or in MediaRow would silently swap values.
 */
package pc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.common.gallery.Media
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MediaRowSection(
    mediaList: ImmutableList<Media>,
    modifier: Modifier,
    backColor: Color,
    itemSpacing: Float,
    height: Float,
    showAlbumIcon: Boolean,
    showSeeAllReviews: Boolean,
    fillWidth: Boolean,
    onSeeAllReviewsClick: (() -> Unit)?,
    rounded: Boolean,
    itemContent: @Composable (Media, Int) -> Unit,
) = MediaRow(
    mediaList,
    modifier,
    backColor,
    itemSpacing,
    height,
    showAlbumIcon,
    showSeeAllReviews,
    fillWidth,
    onSeeAllReviewsClick,
    rounded,
    itemContent
)
