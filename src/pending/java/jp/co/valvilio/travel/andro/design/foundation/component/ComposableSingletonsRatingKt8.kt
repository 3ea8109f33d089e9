package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/*
 * Star rating of 8.5 out of 10
 */
@Composable
internal fun RatingStarSample() {
    // A fractional rating on a ten-star scale shows non-whole values.
    TravelRatingStar(
        rating = 8.5,
        totalStars = 10,
    )
}
