/*
 * Keeps one composable lambda, created once, that shows TravelOutlineStar with default arguments.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRatingKt3 {
    val lambda_1: @Composable () -> Unit = {
        TravelOutlineStar()
    }
}
