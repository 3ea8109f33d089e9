/*
 * Wraps the content lambda ComposableSingletonsBadgeKt.lambda_9 in a TravelSurface and adds
 * nothing else around it.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

object ComposableSingletonsBadgeKt2 {

    @Composable
    operator fun invoke() {
        TravelSurface(
            content = ComposableSingletonsBadgeKt.lambda_9
        )

    }
}
