/*
 * Renders a design-time preview of LikeCount, showing the same count with its boolean argument
 * true and then false. It shows this once on a dark background and once on a light one, so the two
 * color sets can be compared side by side.
 */
package app.review.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.LikeToggleDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview(showBackground = true)
@Composable
private fun LikeCountPreview() {
    Column(modifier = Modifier.padding(TravelTheme.spacing.medium1), verticalArrangement = Arrangement.spacedBy(
        TravelTheme.spacing.medium1)) {
        TravelText("LikeCount (Horizontal)", style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold), color = TravelTheme.colors.onCanvasPrimary)
        
        // The list order puts the dark-background row (true) above the light one (false), and each
        // pass adds a caption and then a row.
        listOf(true, false).forEach { isDarkTheme ->
            TravelText(if (isDarkTheme) "Dark BG" else "Light BG", style = TravelTheme.typography.labelSmall, color = TravelTheme.colors.onCanvasSecondary)

            Row(
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
            ) {
                // The dark case paints onAccentContainer behind the cells and pairs it with
                // darkColors(); the light case uses the theme background with the default
                // colors().
                val background = if (isDarkTheme) TravelTheme.colors.onAccentContainer else TravelTheme.colors.background
                val colors = if (isDarkTheme) LikeToggleDefaults.darkColors()
                else LikeToggleDefaults.colors()

                Column(
                    modifier = Modifier.background(background).padding(TravelTheme.spacing.small3),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both cells use count 3 and share one background and color set, so any visual
                    // difference comes only from the second argument, true here and false below.
                    LikeCount(3, true, colors = colors)
                }
                Column(
                    modifier = Modifier.background(background).padding(TravelTheme.spacing.small3),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LikeCount(3, false, colors = colors)
                }
            }
        }
    }
}
