/*
 * Draws a painter so that it fills its box and is cropped to cover it. A theme background color
 * shows wherever the painter leaves transparent areas.
 */
package app.reservation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object NetworkImageContent2 {

    @Composable
    fun BoxScope.Content(painter: Painter) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .background(TravelTheme.colors.onCanvasVariant),
            contentScale = ContentScale.Crop,
        )
    }
}
