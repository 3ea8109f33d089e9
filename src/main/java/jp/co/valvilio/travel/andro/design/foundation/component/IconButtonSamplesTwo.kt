/*
 * Places two padding-free icon buttons, Plus then Minus, in a row that is centred vertically and
 * starts at the leading edge. Size and colour come from TravelTheme, so the samples follow the
 * active theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Minus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Plus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun IconButtonSamplesTwo() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Unlike the square samples, this one gives the icon's name as its contentDescription;
        // onClick does nothing.
        TravelIconButtonWithoutPadding(
            icon = IconResource.ImageVector(Icons.Outlined.Plus),
            contentDescription = "Plus",
            onClick = {},
            iconSize = TravelTheme.iconSize.large1,
            contentColor = TravelTheme.colors.onCanvasPrimary,
        )
        // Uses the same theme size and colour as Plus, so only the icon and description differ.
        TravelIconButtonWithoutPadding(
            icon = IconResource.ImageVector(Icons.Outlined.Minus),
            contentDescription = "Minus",
            onClick = {},
            iconSize = TravelTheme.iconSize.large1,
            contentColor = TravelTheme.colors.onCanvasPrimary,
        )
    }
}
