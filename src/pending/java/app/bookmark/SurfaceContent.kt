/*
 * Defines a private composable that fills its space with an onCanvasPrimary backdrop at 0.8 alpha
 * and places a TravelSurface holding searchPreview at its top center.
 */
package app.bookmark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private val SurfaceContent = @Composable {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = TravelTheme.colors.onCanvasPrimary.copy(alpha = 0.8f),
                shape = RectangleShape
            )
    ) {
        // align positions the surface within the full-size Box without making it fill the box.
        TravelSurface(
            modifier = Modifier.align(Alignment.TopCenter),
            content = searchPreview
        )
    }
}
