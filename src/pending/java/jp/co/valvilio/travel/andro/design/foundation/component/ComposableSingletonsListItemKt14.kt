package jp.co.valvilio.travel.andro.design.foundation.component

import D.z_2
import androidx.compose.runtime.Composable

// Empty expanded content of the first accordion sample.
internal object `ComposableSingletons$ListItemKt$14` {

    /**
     * The body emits nothing, so calling it from the first accordion's block adds no UI.
     */
    @Composable
    operator fun z_2.invoke() {
    }
}
