/*
 * Shows an empty-state placeholder: a fixed illustration above a caller-supplied label. They are
 * stacked in a column centred inside a box that takes the caller's modifier. A preview renders it
 * inside the theme with sample text.
 */
package app.review.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.image.NoReview
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun NoReviewView(
    label: String,
    modifier: Modifier = Modifier
) {
    // The outer box carries the caller's modifier, so size and placement come from outside. The
    // inner column centres itself with align, overriding the box's TopStart default.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services skip the image and rely on
            // the label text.
            Image(NoReview, contentDescription = null)
            TravelText(
                text = label,
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall,
                modifier = Modifier.padding(top = TravelTheme.spacing.small3)
            )
        }
    }

}

@Composable
@Preview
fun PreviewNoReviewView() {
    TravelTheme {
        NoReviewView("No reviews")
    }
}
