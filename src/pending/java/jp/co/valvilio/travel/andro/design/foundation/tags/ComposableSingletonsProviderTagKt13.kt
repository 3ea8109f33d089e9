/*
 * Draws ComposableSingletonsProviderTagKt.lambda19 inside a TravelSurface, reading that shared
 * lambda each time this invoke runs.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsProviderTagKt13 {

    @Composable
    operator fun invoke() {
        TravelSurface(content = ComposableSingletonsProviderTagKt.lambda19)
    }

}
