/*
 * Keeps one composable lambda that stacks ten TravelRatingStar calls in a Column. Each call varies
 * the rating or sets halfStar, showRating, compact or decimalFormat, so the results can be
 * compared side by side.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import java.text.DecimalFormat

internal object ComposableSingletonsRatingKt1 {
    val lambda_1: @Composable () -> Unit = {
        Column {
            TravelRatingStar(rating = 3.999)
            TravelRatingStar(rating = 4.0)
            // Same rating as the line above, but passes an explicit DecimalFormat pattern instead
            // of the parameter's default.
            TravelRatingStar(rating = 4.0, decimalFormat = DecimalFormat("#.##"))
            TravelRatingStar(rating = 4.005)
            TravelRatingStar(rating = 4.5)
            TravelRatingStar(rating = 4.505, halfStar = true)
            TravelRatingStar(rating = 4.51, halfStar = true)
            TravelRatingStar(rating = 3.0, halfStar = true)
            TravelRatingStar(rating = 2.5, showRating = false)
            TravelRatingStar(rating = 2.55, compact = true)
        }
    }
}
