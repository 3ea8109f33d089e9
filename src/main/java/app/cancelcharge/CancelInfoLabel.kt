/*
 * Renders one bold, full-width line of text from a fixed string resource in the theme's
 * onCanvasPrimary color, with medium2 padding at the start and end, medium3 above and none below.
 * As an AnimatedVisibilityScope extension, it is called from animated-visibility content and
 * appears and disappears with that transition.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Animated content showing an informational text
@Composable
internal fun AnimatedVisibilityScope.CancelInfoLabel() {
        val modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium3,
                end = TravelTheme.spacing.medium2
            )
        val text = stringResource(2131886652)
        // copy keeps every other property of bodyMedium and overrides only the weight.
        val style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        TravelText(text, modifier, TravelTheme.colors.onCanvasPrimary, style)
    }
