/*
 * Draws a lone "-" in the primary canvas text color, using body-medium style forced to normal
 * weight.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun DashLabelContent() {
    // With a single child, the Column only groups the text and adds no layout.
    Column {
        TravelText(
            text = "-",
            color = TravelTheme.colors.onCanvasPrimary,
            style =
                TravelTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Normal,
                ),
        )
    }
}
