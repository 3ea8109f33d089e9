/*
 * Draws caller content in a column on top of a filled BubbleShape background. The shape takes its
 * corner radius from theme spacing, a pixel Size built from the medium2 by medium1 spacing, and
 * the bubble type, and the preview shows it with the first ReviewBubbleType and no content. The
 * caller's modifier is chained after the background and top padding, so any padding it adds lands
 * inside the drawn bubble.
 */
package app.review.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@Composable
private fun PreviewProviderDetailReviewTextBubble() {
    TravelTheme {
        ProviderDetailReviewTextBubble(bubbleType = ReviewBubbleType.entries.first()) {}
    }
}

@Composable
fun ProviderDetailReviewTextBubble(
    bubbleType: ReviewBubbleType,
    modifier: Modifier = Modifier,
    color: Color = TravelTheme.colors.canvas,
    shadowElevation: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Dp values become pixels through the current density, and shadowElevation is reused as
    // arrowOffset in pixels, so the default 0.dp gives an offset of 0.
    val bubble =
        Modifier
            .background(
                color,
                BubbleShape(
                    CornerSize(TravelTheme.spacing.small3),
                    bubbleType,
                    with(LocalDensity.current) {
                        Size(
                            TravelTheme.spacing.medium2.toPx(),
                            TravelTheme.spacing.medium1.toPx(),
                        )
                    },
                    arrowOffset = with(LocalDensity.current) { shadowElevation.toPx() },
                ),
            )
            .padding(top = TravelTheme.spacing.medium3)
            .then(modifier)

    Column(modifier = bubble) {
        content()
    }
}
