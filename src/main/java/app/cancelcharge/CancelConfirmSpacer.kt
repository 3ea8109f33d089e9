/*
 * Supplies a fixed medium3-high gap, typed with an AnimatedVisibilityScope receiver so it can
 * serve directly as AnimatedVisibility content.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val CancelConfirmSpacer: @Composable AnimatedVisibilityScope.() -> Unit = {
    Spacer(modifier = Modifier.height(TravelTheme.spacing.medium3))
}
