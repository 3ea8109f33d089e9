package app.review.media

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.User
import jp.co.valvilio.travel.andro.design.foundation.theme.gray100
import jp.co.valvilio.travel.andro.design.foundation.theme.gray900

/**
 * A reviewer's icon when no avatar is shown: its light/dark background and the icon drawn on it
 * (BusinessStyle, LeisureStyle, DefaultReviewerIconData). Declared nowhere in the tree; written from
 * the styles that implement it and the reviewer card that draws it.
 */
interface ReviewerIconData {
    val backgroundColor: Pair<Color, Color>
    val iconResource: ImageVector
}

/** The icon of a reviewer with no travel purpose: the grey pair and the user icon. */
data class DefaultReviewerIconData(
    override val backgroundColor: Pair<Color, Color> = gray100 to gray900,
    override val iconResource: ImageVector = Icons.Filled.User,
) : ReviewerIconData

/** The reviewer icon of a travel-purpose code: business and leisure have their styles, the others the default. */
fun ReviewCode?.toReviewerIconData(): ReviewerIconData = when (this) {
    ReviewCode.BUSINESS -> BusinessStyle()
    ReviewCode.LEISURE -> LeisureStyle()
    else -> DefaultReviewerIconData()
}
