/*
 * Fills the available space with a box and shows the fixed text "Dialog Content" in it, coloured
 * by ColorAlpha.textColor with a font size from TypeInfoFactory.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import app.animation.ColorAlpha
import app.animation.TypeInfoFactory

internal object DialogContentComposable {
    @Composable
    fun invoke() {
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            contentAlignment = androidx.compose.ui.Alignment.TopStart,
        ) {
            // The text's own Center alignment overrides the box's TopStart content alignment for
            // this child.
            jp.co.valvilio.travel.andro.design.foundation.component.TravelText(
                text = "Dialog Content",
                modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center),
                color = ColorAlpha.textColor,
                style = androidx.compose.ui.text.TextStyle(fontSize = TypeInfoFactory.fontSize(24)),
            )
        }
    }
}
