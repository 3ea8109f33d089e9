/*
 * Calls TravelSurface_qi6gXK8 with ChipComposableSingletons.lambda_1, which wraps ChipComposable1,
 * as its sixth argument and null or 0L for the five before it, so the chip column is drawn inside
 * that surface. The skip check matches ChipComposable1.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object ChipComposable2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000b) == 2) {
            val skipping = composer as ComposerImpl
            if (skipping.F()) {
                skipping.V()
                return
            }
        }
        TravelSurface_qi6gXK8(
            null,
            0L,
            0L,
            null,
            null,
            ChipComposableSingletons.lambda_1,
            composer,
            196608,
            31
        )
    }
}
