/*
 * Keeps one composable lambda, created once, that shows TravelRatingStar at rating 5.0.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRatingKt10 {
    val lambda_1: @Composable () -> Unit = {
        TravelRatingStar(rating = 5.0)
    }
}
