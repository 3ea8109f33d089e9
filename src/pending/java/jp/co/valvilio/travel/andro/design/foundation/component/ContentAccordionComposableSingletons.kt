/*
 * Holds one lambda per accordion sample object, numbered to match. lambda_1 to lambda_3 wrap the
 * three description texts that ContentAccordionComposable4 passes to its accordions, lambda_4
 * wraps that column, and lambda_5 wraps the surface, which reads lambda_4 when invoked. Each is
 * built once with false and its own fixed integer.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import i0.r_2

object ContentAccordionComposableSingletons {
    internal val lambda_1: Function2<Composer, Int, Unit> = r_2(
        ContentAccordionComposable1,
        false,
        268267252
    )

    internal val lambda_2: Function2<Composer, Int, Unit> = r_2(
        ContentAccordionComposable2,
        false,
        -435648341
    )

    internal val lambda_3: Function2<Composer, Int, Unit> = r_2(
        ContentAccordionComposable3,
        false,
        1703191532
    )

    internal val lambda_4: Function2<Composer, Int, Unit> = r_2(
        ContentAccordionComposable4,
        false,
        597934364
    )

    internal val lambda_5: Function2<Composer, Int, Unit> = r_2(
        ContentAccordionComposable5,
        false,
        -1834862113
    )
}
