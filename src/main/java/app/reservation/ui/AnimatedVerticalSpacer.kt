/*
 * Inserts a vertical gap sized by the theme's medium1 spacing; its receiver limits calls to
 * AnimatedVisibilityScope content.
 */
package app.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun AnimatedVisibilityScope.AnimatedVerticalSpacer() {
    VerticalSpacer(
        size = SizeValue(TravelTheme.spacing.medium1),
    )
}
