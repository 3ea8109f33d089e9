/*
 * Draws a single label row: a fixed recently-viewed label followed by the given provider name,
 * both in the secondary canvas colour and the small body style.
 */
package app.setting.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The row fills the width with theme padding on each side. spacedBy puts small2 between the two
 * texts, and vertical centring keeps them aligned if their heights differ.
 */
@Composable
internal fun ProviderHistoryTitle(providerName: String) =
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TravelText(
            text = stringResource(R.string.recently_viewed_plans_label),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodySmall,
        )
        TravelText(
            text = providerName,
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodySmall,
        )
    }
