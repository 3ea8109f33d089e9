/*
 * Holds the chip sample lambdas. lambda_1 wraps ChipComposable1, and lambda_2 wraps
 * ChipComposable2, which reads lambda_1 when invoked and so nests the chip column inside a
 * surface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import i0.r_2

object ChipComposableSingletons {
    internal val lambda_1: Function2<Composer, Int, Unit> = r_2(
        ChipComposable1,
        false,
        -837066180
    )

    internal val lambda_2: Function2<Composer, Int, Unit> = r_2(
        ChipComposable2,
        false,
        1064449023
    )
}
