/*
 * Draws a full-width divider inset by medium2 spacing at both sides and medium3 above. It is typed
 * with an AnimatedVisibilityScope receiver so it can be passed directly as AnimatedVisibility
 * content.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Because this is a val, every caller gets the same lambda instance.
 */
val CancelConfirmDivider: @Composable AnimatedVisibilityScope.() -> Unit = {
    TravelDivider(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium3,
                end = TravelTheme.spacing.medium2
            )
    )
}
