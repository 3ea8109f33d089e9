/*
 * Shows a fixed string resource in the labelMedium style and onCanvasPrimary color, spanning the
 * full width with medium2 side padding, a small2 gap above and no bottom padding. It carries the
 * test tag cancelConfirmCancelPriceMultipleRateLabel for UI tests and, as an
 * AnimatedVisibilityScope extension, runs inside animated-visibility content.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Animated content showing the multiple rate cancellation price label
@Composable
internal fun AnimatedVisibilityScope.RateLabel() {
        val modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.small2,
                end = TravelTheme.spacing.medium2
            )
            .testTag("cancelConfirmCancelPriceMultipleRateLabel")
        val text = stringResource(2131886329)
        val labelMedium = TravelTheme.typography.labelMedium
        TravelText(text, modifier, TravelTheme.colors.onCanvasPrimary, labelMedium)
    }
