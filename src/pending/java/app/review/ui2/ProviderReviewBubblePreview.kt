/*
 * Extension composable on I_2 that shows one fixed line of text.
 */
package app.review.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import D.I_2

@Composable
fun I_2.ProviderReviewBubblePreview() {
    Text("Testing Text")
}
