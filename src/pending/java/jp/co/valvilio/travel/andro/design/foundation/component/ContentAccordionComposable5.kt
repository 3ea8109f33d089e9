/*
 * Calls TravelSurface_qi6gXK8 with ContentAccordionComposableSingletons.lambda_4, which wraps the
 * accordion column of ContentAccordionComposable4, as its sixth argument and null or 0L for the
 * five before it. The skip check on changed and 0xb works as in the other samples.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object ContentAccordionComposable5 : Function2<Composer, Int, Unit> {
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
            ContentAccordionComposableSingletons.lambda_4,
            composer,
            196608,
            31
        )
    }
}
