/*
 * Renders an empty-result placeholder: the NoResult image above a centered label, stacked in a
 * column inset horizontally by spacing.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.image.NoResult
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * textStyle and spacing default to theme values, so overriding them changes only the label style
 * and the side inset.
 */
@Composable
fun NoResultView(
    label: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TravelTheme.typography.bodySmall,
    spacing: Dp = TravelTheme.spacing.large3
) {
    // The outer Box takes the caller's modifier for size and position; the column keeps the Box's
    // default top-start alignment.
    Box(modifier) {
        Column(
            modifier = Modifier.padding(horizontal = spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription leaves the image decorative for accessibility, so the
            // label carries the meaning.
            Image(
                NoResult,
                contentDescription = null
            )
            // This gap stays small3 whatever spacing is passed.
            Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
            // Centered text keeps wrapped label lines under the centered image.
            TravelText(
                text = label,
                color = TravelTheme.colors.onCanvasSecondary,
                style = textStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Preview with a sample label and all default styling.
 */
@Composable
fun PreviewNoResultView() {
    TravelTheme {
        NoResultView(label = "No results")
    }
}
