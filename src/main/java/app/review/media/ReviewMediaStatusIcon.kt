/*
 * Picks a tint for each SnsPlatform's status icon, reading a theme color only for X and
 * MONOCHROME.
 */
package app.review.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun SnsPlatform.toIconColor(): Color = when (this) {
    // The when has no else branch, so a new SnsPlatform entry must be placed in one of these
    // groups before this compiles.
    SnsPlatform.TWITTER,
    SnsPlatform.INSTAGRAM,
    SnsPlatform.OTHER,
    SnsPlatform.YOUTUBE,
    SnsPlatform.GOOGLE_MAP,
    SnsPlatform.NOTE,
    SnsPlatform.ROOM,
    SnsPlatform.UNKNOWN -> Color.Unspecified

    SnsPlatform.X,
    SnsPlatform.MONOCHROME -> TravelTheme.colors.onCanvasPrimary
}
