/*
 * Draws one fixed label in black at 24 sp, centered in a box that takes all the space it is given.
 * The object is itself the composable function value, so it can be passed wherever a no-argument
 * composable is expected.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText

/**
 * Fullscreen overlay content with centered text.
 */
object FullscreenOverlayContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // Modifier.align overrides the box's TopStart alignment for this child only.
            TravelText(
                "Fullscreen overlay content",
                Modifier.align(Alignment.Center),
                Color.Black,
                TextStyle(fontSize = 24.sp)
            )
        }
    }
}
