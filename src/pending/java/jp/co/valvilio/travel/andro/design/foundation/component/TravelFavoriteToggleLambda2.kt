/*
 * Renders the favorite-toggle sample from TravelFavoriteToggleLambda1 as the content of a
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object TravelFavoriteToggleLambda2 {
    @Composable
    fun Content() {
        TravelSurface {
            TravelFavoriteToggleLambda1.Content()
        }
    }
}
