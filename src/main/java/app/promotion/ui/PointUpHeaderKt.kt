/*
 * Draws a full-width header row with a bold title on the left and, on the right, a small accent
 * label followed by the total point-up value in large bold accent text. The preview wraps it in
 * TravelTheme with sample values.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.HorizontalSpacer
import app.ui2.MarginValue

@Composable
fun PointUpHeader(
    title: String,
    totalPointUp: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = TravelTheme.spacing.small3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f), the right-hand group is measured first at its natural width and the
        // title gets whatever width is left, so a long title shrinks instead of pushing the total
        // off the row.
        TravelText(
            text = title,
            modifier = Modifier
                .weight(1f)
                .testTag("pointBreakdownBottomSheetPointUpHeaderTitle"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label comes from a fixed string resource and shares the total's accent colour,
            // so the two read as one unit.
            TravelText(
                text = stringResource(2131887038),
                color = TravelTheme.colors.accentPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            // Horizontal gap between the label and the total, taken from the theme spacing scale.
            HorizontalSpacer(MarginValue(TravelTheme.spacing.small2))

            // Its tag is separate from the title's, so tests can check the total on its own.
            TravelText(
                text = totalPointUp,
                modifier = Modifier
                    .testTag("pointBreakdownBottomSheetPointUpHeaderTotalPointUp"),
                color = TravelTheme.colors.accentPrimary,
                style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

@Preview
@Composable
fun PreviewPointUpHeader() {
    TravelTheme { PointUpHeader("Title", "6.00%") }
}
