/*
 * Adds an optional share icon button to a travel header, drawn as a ghost-style button with the
 * outlined Share icon and a test tag.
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
import app.lambdas.TravelHeaderScope

@Composable
fun TravelHeaderScope.ReservationHeaderShareButton(
    showShareButton: Boolean,
    onShareClick: () -> Unit
) {
    // When showShareButton is false nothing is emitted, so the header reserves no space for it and
    // onShareClick can't be triggered.
    if (showShareButton) {
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Share),
            onClick = onShareClick,
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.small3)
                .testTag("reservationDetailHeaderShareButton"),
            iconResourceSize = TravelTheme.iconSize.medium1,
            type = IconButtonType.Ghost
        )
    }
}
