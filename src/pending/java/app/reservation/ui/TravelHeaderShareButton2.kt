/*
 * Supplies a ghost-style share icon button for a header row that calls the given callback when
 * tapped.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.RowScope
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

class TravelHeaderShareButton2(
    private val onShareClick: () -> Unit
) {
    /**
     * Content is an extension on RowScope, so it must be invoked inside a Row, for example through
     * with on this instance. The click handler is fixed when the instance is created.
     */
    @Composable
    fun RowScope.Content() {
        // The small3 horizontal padding spaces the button from its neighbours in the row. The test
        // tag lets UI tests find this button.
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Share),
            onClick = onShareClick,
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.small3,
                )
                .testTag("reservationDetailHeaderShareButton"),
            size = TravelTheme.iconSize.medium1,
            type = IconButtonType.Ghost,
        )
    }
}
