package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

// Shows the checkbox samples on a surface.
internal object `ComposableSingletons$ListItemKt$3` {

    @Composable
    operator fun invoke() {
        // Draws the checkbox samples inside TravelSurface, which is their parent.
        TravelSurface {
            `ComposableSingletons$ListItemKt$2`()
        }
    }
}
