/*
 * Stacks two review text bubbles in a full-width column: first a traveler bubble padded on the
 * sides and bottom, then a property reply bubble with no modifier, each filled by a fixed-text
 * extension composable.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ReviewColumn() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The content lambdas must run with an I_2 receiver, because the extension calls inside
        // them name no receiver.
        ProviderDetailReviewTextBubble(
            ReviewBubbleType.Traveler,
            Modifier.padding(
                start = TravelTheme.spacing.medium1,
                end = TravelTheme.spacing.medium1,
                bottom = TravelTheme.spacing.medium2
            )
        ) {
            ProviderReviewBubblePreview()
        }
        ProviderDetailReviewTextBubble(
            ReviewBubbleType.PropertyReply
        ) {
            ProviderReviewBubbleSample()
        }
    }
}
