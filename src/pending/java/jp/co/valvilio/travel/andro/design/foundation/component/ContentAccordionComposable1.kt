/*
 * Draws the fixed text 説明 by calling A8_2.Text__4IGK_g with only that string set and null, 0, 0L
 * or false for every other value, followed by the composer and three ints.
 * ContentAccordionComposableSingletons.lambda_1 wraps this object, and ContentAccordionComposable4
 * passes it to its first accordion, the one given false.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import X.A8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object ContentAccordionComposable1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000b) == 2) {
            val skipping = composer as ComposerImpl
            if (skipping.F()) {
                skipping.V()
                return
            }
        }
        A8_2.Text__4IGK_g(
            "説明",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            6,
            0,
            131070
        )
    }
}
