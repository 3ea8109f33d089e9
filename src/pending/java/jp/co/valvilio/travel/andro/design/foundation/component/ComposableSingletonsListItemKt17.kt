package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

// Shows the accordion samples on a surface.
internal object `ComposableSingletons$ListItemKt$17` {

    @Composable
    operator fun invoke() {
        // Draws the accordion samples inside TravelSurface, which is their parent.
        TravelSurface {
            `ComposableSingletons$ListItemKt$16`()
        }
    }
}
