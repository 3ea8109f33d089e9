/*
 * Draws a rounded, tinted card that shows a review summary under a fixed bold heading with an
 * icon, followed by a muted label from a string resource. The public composable takes only the
 * summary text and an optional modifier, and all styling comes from TravelTheme. The preview
 * supplies a test string resource.
 */
package app.review2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.MagicShine
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelComponentPreview as AppPreview
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Preview only: the card must sit inside TravelTheme because it reads radius, colors, spacing and
 * typography from the theme.
 */
@Composable
@AppPreview
private fun PreviewProviderReviewAISummary() {
    TravelTheme {
        ProviderReviewAISummary(
            stringResource(R.string.noImpactUserReportingTestReview)
        )
    }
}

@Composable
fun ProviderReviewAISummary(
    summaryText: String,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters. The caller's modifier comes first. Clipping before background keeps
    // the fill inside the rounded corners. Padding comes last, so it insets the content rather
    // than shrinking the fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(TravelTheme.radius.medium)
            .background(color = TravelTheme.colors.secondaryContainer)
            .padding(TravelTheme.spacing.medium1),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        horizontalAlignment = Alignment.Start
    ) {
        // Header line: a fixed string with a medium-size icon, in body-small type made bold.
        TravelText(
            text = stringResource(R.string.aiGeneratedReviewSummary),
            icon = IconResource.ImageVector(Icons.Outlined.MagicShine),
            iconSize = TravelTheme.iconSize.medium1,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            color = TravelTheme.colors.onCanvasPrimary
        )
        // The caller's text, in the same size as the header but at regular weight.
        TravelText(
            text = summaryText,
            style = TravelTheme.typography.bodySmall,
            color = TravelTheme.colors.onCanvasPrimary
        )
        // Smaller label in the secondary color, placed last in the card.
        TravelText(
            text = stringResource(R.string.fromReview),
            style = TravelTheme.typography.labelMedium,
            color = TravelTheme.colors.onCanvasSecondary,
        )
    }
}
