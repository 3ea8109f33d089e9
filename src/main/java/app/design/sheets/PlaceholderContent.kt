/*
 * Supplies a row-cell lambda that draws an empty rounded square in the canvas colour, sized to
 * share a row's width with its siblings.
 */
package app.design.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * weight(1f) splits row width evenly among cells, and clip runs before background so the fill is
 * rounded.
 */
internal object PlaceholderContent {

    // Square cell with rounded corners, filled with the canvas colour.
    val content: @Composable RowScope.() -> Unit = {
        Box(
            Modifier
                .weight(1f)
                .aspectRatio(1f)
                .clip(TravelTheme.radius.medium)
                .background(TravelTheme.colors.canvas)
        )
    }
}
