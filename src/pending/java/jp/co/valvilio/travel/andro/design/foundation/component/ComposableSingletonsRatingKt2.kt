/*
 * Keeps one composable lambda that places ComposableSingletonsRatingKt.lambda_9 inside
 * TravelSurface as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRatingKt2 {
    val lambda_1: @Composable () -> Unit = {
        TravelSurface(content = ComposableSingletonsRatingKt.lambda_9)
    }
}
