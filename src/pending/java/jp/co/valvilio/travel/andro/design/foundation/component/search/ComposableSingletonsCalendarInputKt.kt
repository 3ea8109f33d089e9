/*
 * Builds sample renderings of CalendarInput for four date combinations: none, both, check-in only
 * and check-out only. Odd lambdas call CalendarInput with fixed arguments and a no-op onClick.
 * Each even lambda wraps the lambda just before it in TravelSurface, and reads that property only
 * when it is invoked.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.compose.runtime.Composable
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

object `ComposableSingletons$CalendarInputKt` {

    internal val lambda_1: @Composable () -> Unit = {
        CalendarInput(
            onClick = {},
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

    /**
     * LocalDate.now() is read on each invocation, so the range always starts today and ends the
     * next day, one night later.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val currentDate = LocalDate.now()
        val endDate = LocalDate.now().plusDays(1)
        CalendarInput(
            checkInDate = currentDate,
            checkOutDate = endDate,
            onClick = {},
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        TravelSurface(content = lambda_3)
    }

    /**
     * Only checkInDate is passed, so checkOutDate takes CalendarInput's default.
     */
    internal val lambda_5: @Composable () -> Unit = {
        val currentDate = LocalDate.now()

        CalendarInput(
            checkInDate = currentDate,
            onClick = {},
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        TravelSurface(content = lambda_5)
    }

    internal val lambda_7: @Composable () -> Unit = {
        val currentDate = LocalDate.now()

        CalendarInput(
            checkOutDate = currentDate,
            onClick = {},
        )
    }

    internal val lambda_8: @Composable () -> Unit = {
        TravelSurface(content = lambda_7)
    }

}
