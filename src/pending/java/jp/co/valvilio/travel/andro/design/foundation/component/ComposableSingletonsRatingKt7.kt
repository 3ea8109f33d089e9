/*
 * Wraps ComposableSingletonsRatingKt.lambda_1 in TravelSurface. That lambda belongs to the other
 * object, not to this object's own lambda_1.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRatingKt7 {
    val lambda_1: @Composable () -> Unit = {
        TravelSurface(content = ComposableSingletonsRatingKt.lambda_1)
    }
}
