/*
 * Draws the Ana image as a decorative element with a null description, sized to a fixed width; the
 * object is called via invoke.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable

internal object AnaContent1 {
    @Composable
    operator fun invoke() {
        // FillWidth scales the image, keeping its aspect ratio, to span the 59.dp width, so the
        // height follows from its proportions.
        Image(
            Ana,
            contentDescription = null,
            modifier = Modifier.width(59.dp),
            contentScale = ContentScale.FillWidth,
        )
    }
}
