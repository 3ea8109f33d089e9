/*
 * Shows the reservation loading indicator across all available space, over the theme's variant
 * background colour tinted at the theme's zero-overlay alpha.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.reservation.ui.ReservationStateLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object LoadingPlaceholderContent {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ReservationStateLoading(
            Modifier.fillMaxSize()
                .background(TravelTheme.colors.backgroundVariant.copy(alpha = TravelTheme.alpha.zeroOverlay), RectangleShape),
        )
    }
}
