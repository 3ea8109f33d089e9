/*
 * Lays out two ReviewTextBubble instances in a full-width column with a vertical spacer between
 * them. The first gets an extra padding modifier and the second relies on the defaults.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val ReviewTextBubbleSample: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This padding is applied after the bubble's own background and top padding, so it insets
        // the text inside the coloured shape rather than adding space around it.
        ReviewTextBubble(
            modifier = Modifier.padding(
                start = TravelTheme.spacing.medium1, end = TravelTheme.spacing.medium1,
                bottom = TravelTheme.spacing.medium2
            ),
            content = TestTextContent
        )

        VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium3))

        ReviewTextBubble(
            content = TestTextBubbleContent
        )

    }
}
