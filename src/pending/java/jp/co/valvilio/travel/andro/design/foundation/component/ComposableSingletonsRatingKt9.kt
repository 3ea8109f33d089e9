package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/*
 * Star rating on a default surface
 */
@Composable
internal fun RatingStarOnSurfaceSample() {
    // Reuses RatingStarSample, so changes to its values appear here too.
    TravelSurface {
        RatingStarSample()
    }
}
