/*
 * A singleton object implements the composable AnimatedVisibilityScope lambda type, so it can be
 * passed wherever such content is expected. It fills its space with the low canvas colour behind
 * the loading state.
 */
package app.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object ReservationLoadingContent : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        ReservationStateLoading(
            modifier = Modifier
                .fillMaxSize()
                .background(TravelTheme.colors.canvasLow)
        )
    }
}
