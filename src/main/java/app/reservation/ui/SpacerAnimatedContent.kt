/*
 * Adds a vertical gap of the theme's small2 spacing, callable only as an extension inside an
 * AnimatedVisibilityScope.
 */
package app.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun AnimatedVisibilityScope.SpacerAnimatedContent() {
    VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
}
