/*
 * Renders a fixed string resource as small body text across the full width in the onCanvasPrimary
 * color, with medium2 padding at the start, top and end and none at the bottom. The
 * AnimatedVisibilityScope receiver limits calls to animated-visibility content.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Animated content showing a small note text
@Composable
internal fun AnimatedVisibilityScope.CancelNoteLabel() {
        val modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium2
            )
        val text = stringResource(2131886327)
        // bodySmall is used as is, with no weight override.
        val bodySmall = TravelTheme.typography.bodySmall
        TravelText(text, modifier, TravelTheme.colors.onCanvasPrimary, bodySmall)
    }
