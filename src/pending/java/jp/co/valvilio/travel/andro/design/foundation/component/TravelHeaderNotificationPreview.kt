/*
 * Previews TravelHeader with a notification icon in its navigationIcon slot and nothing else.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notification
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@androidx.compose.runtime.Composable
private fun TravelHeaderNotificationPreview() {
    // TravelIcon is a plain icon, not a button, so it takes no click handler. Its size comes from
    // the spacing scale (medium3) rather than iconSize, with small2 padding and the
    // onCanvasPrimary color.
    TravelHeader(
        navigationIcon = {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.Notification),
                modifier = Modifier.padding(TravelTheme.spacing.small2),
                size = TravelTheme.spacing.medium3,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
        },
    )
}
