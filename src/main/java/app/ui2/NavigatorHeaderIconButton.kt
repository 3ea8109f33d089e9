/*
 * Holds an enabled flag and a click handler, and draws a ghost-style external-link icon button
 * inside a Row, with theme-sized icon and end padding. When the flag is false, nothing is drawn at
 * all.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ExternalLink
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class NavigatorHeaderIconButton(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun RowScope.invoke() {
        // A false flag removes the button entirely rather than showing it disabled, so the rest of
        // the row shifts.
        if (enabled) {
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.ExternalLink),
                onClick = onClick,
                type = IconButtonType.Ghost,
                iconSize = TravelTheme.iconSize.medium1,
                modifier = Modifier.padding(
                    end = TravelTheme.spacing.small3,
                ),
            )
        }
    }
}
