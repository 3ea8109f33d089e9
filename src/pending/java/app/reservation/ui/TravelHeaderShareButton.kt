/*
 * Draws a ghost-style share icon button for the reservation detail header and calls onShareClick
 * on each tap. Since invoke is an extension on D.X0_2, a caller needs a receiver of that type in
 * scope to use it.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class TravelHeaderShareButton(val onShareClick: () -> Unit) {
    @Composable
    operator fun D.X0_2.invoke() {
        // The small horizontal padding spaces the button from nearby header items, and the test
        // tag lets UI tests find it.
        TravelIconButton(
            vectorIcon = IconResource.ImageVector(Icons.Outlined.Share),
            onClick = onShareClick,
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.small3)
                .testTag("reservationDetailHeaderShareButton"),
            iconSize = TravelTheme.iconSize.medium1,
            type = IconButtonType.Ghost
        )
    }
}
