package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

// Shows the divider samples on a surface.
internal object `ComposableSingletons$ListItemKt$13` {

    @Composable
    operator fun invoke() {
        // Draws the divider samples inside TravelSurface, which is their parent.
        TravelSurface {
            `ComposableSingletons$ListItemKt$12`()
        }
    }
}
