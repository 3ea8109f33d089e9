/*
 * Keeps one composable lambda that stacks three zero-rating TravelRatingStar calls in a Column:
 * defaults, showRating off, then compact on.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object ComposableSingletonsRatingKt14 {
    val lambda_1: @Composable () -> Unit = {
        Column {
            TravelRatingStar(rating = 0.0)
            TravelRatingStar(rating = 0.0, showRating = false)
            TravelRatingStar(rating = 0.0, compact = true)
        }
    }
}
