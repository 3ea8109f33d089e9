/*
 * Draws the title block of the login error dialog: a 42 dp outlined info icon above a bold,
 * centered heading. Both use the theme's primary on-canvas color. The column separates them by the
 * theme's medium3 spacing.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun InfoLabelContent() {
    // The column aligns children to the start.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium3),
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon overrides the column's start alignment with its own CenterHorizontally
        // modifier, so it sits in the middle.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Info),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            size = 42.dp,
            tint = TravelTheme.colors.onCanvasPrimary,
        )
        // fillMaxWidth gives the text the whole column width, so TextAlign.Center centers it
        // across the dialog title instead of inside a narrow block at the start edge.
        TravelText(
            text = "ログインができません。",
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            arrangement = Arrangement.Center,
            textAlign = TextAlign.Center,
        )
    }
}
