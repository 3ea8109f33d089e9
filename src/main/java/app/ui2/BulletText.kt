/*
 * Draws a one-line bullet item: a Row of two TravelText pieces that share one color and style, so
 * the bullet marker always matches the label it precedes.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun BulletText(
    label: String,
    modifier: Modifier = Modifier,
    color: Color = TravelTheme.colors.onCanvasPrimary,
    style: TextStyle = TravelTheme.typography.bodySmall,
) {
    Row(
        modifier = modifier,
    ) {
        // Tabs around the bullet pad it from the row's start and from the label.
        TravelText(text = "\t•\t\t", color = color, style = style)
        TravelText(
            text = label,
            color = color,
            style = style,
        )
    }
}
