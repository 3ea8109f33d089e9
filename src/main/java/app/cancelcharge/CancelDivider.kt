/*
 * Draws a full-width horizontal divider whose thickness is the theme's small3 spacing and whose
 * color is canvasHigh. As an AnimatedVisibilityScope extension, it can only be called inside
 * animated-visibility content.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Animated content showing a full-width divider
@Composable
internal fun AnimatedVisibilityScope.CancelDivider() {
        val modifier = Modifier.fillMaxWidth(1.0f)
        HorizontalDivider(
            modifier,
            TravelTheme.spacing.small3,
            TravelTheme.colors.canvasHigh
        )
    }
