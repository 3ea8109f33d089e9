/*
 * Produces a header-scope block that draws a ghost-style share icon button at the medium icon
 * size, with small horizontal padding and a test tag.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.lambdas.TravelHeaderScope
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The click callback is captured by the lambda and handed straight to TravelIconButton, so the
 * button itself does no work on click beyond calling it.
 */
fun shareButtonLambda(
    onShareClick: () -> Unit,
): @Composable TravelHeaderScope.() -> Unit = {
    val testTag = Modifier
        .padding(horizontal = TravelTheme.spacing.small3)
        .testTag("reservationDetailHeaderShareButton")
    val imageVectorShare = IconResource.ImageVector(Icons.Outlined.Share)

    TravelIconButton(
        imageVectorShare,
        onShareClick,
        testTag,
        iconSize = TravelTheme.iconSize.medium1,
        type = IconButtonType.Ghost,
    )
}
