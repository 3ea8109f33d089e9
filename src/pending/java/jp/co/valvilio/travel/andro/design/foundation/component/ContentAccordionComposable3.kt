/*
 * A third copy of the 説明 text sample, with every argument other than the string and composer left
 * null, 0, 0L or false. ContentAccordionComposableSingletons.lambda_3 wraps it, and
 * ContentAccordionComposable4 hands it to the third accordion, the only one passed true as its
 * Boolean argument.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import X.A8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object ContentAccordionComposable3 : Function2<Composer, Int, Unit> {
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
