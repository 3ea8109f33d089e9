/*
 * Shows a centered confirmation after a review is posted: a check-circle icon above a success
 * message. Both use theme colors, and the column's theme spacing separates them. The composable
 * takes no parameters and keeps no state.
 */
package app.review.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Callers decide where this appears; the column only centers its children horizontally and sizes
 * itself to them.
 */
@Composable
fun ReviewCompleteMessage() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium3)
    ) {
        // The icon is 48 in the TravelIcon size unit and tinted with the theme's primary color.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.CircleCheck),
            size = 48,
            tint = TravelTheme.colors.primary
        )
        // Full width plus centered arrangement and alignment keep wrapped lines of the localized
        // success string centered under the icon.
        TravelText(
            text = stringResource(R.string.posting_review_success),
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            horizontalArrangement = Arrangement.Center,
            textAlign = TextAlign.Center
        )
    }

}
