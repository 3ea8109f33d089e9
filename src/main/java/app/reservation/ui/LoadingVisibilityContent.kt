/*
 * Supplies AnimatedVisibility content that fills the available space with the loading state over
 * the canvasLow theme background.
 */
package app.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Held as a value of the content lambda type, so callers can pass it straight to
 * AnimatedVisibility.
 */
internal val LoadingVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ReservationStateLoading(
        modifier =
            Modifier.fillMaxSize()
                .background(color = TravelTheme.colors.canvasLow, shape = RectangleShape)
    )
}
