/*
 * Draws review content inside a rounded, coloured column, and gives a preview that renders the
 * sample bubbles under TravelTheme.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview
fun PreviewProviderDetailReviewTextBubble() {
    // Wraps the sample in TravelTheme, whose colours, radius and spacing both the sample and the
    // bubble read.
    TravelTheme(content = ReviewTextBubbleSample)
}


@Composable
fun ReviewTextBubble(
    modifier: Modifier = Modifier,
    color: Color = TravelTheme.colors.canvas,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters here. The background is drawn first at full size, then the fixed top
    // padding applies, then the caller's modifier, so caller padding acts inside the coloured
    // shape.
    Column(
        Modifier.background(
            color,
            shape = TravelTheme.radius.medium
        ).padding(top = TravelTheme.spacing.medium1)
            .then(modifier),
        content = content
    )
}
