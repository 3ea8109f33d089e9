/*
 * Renders three ProviderReviewSectionView calls in a column that differ only in title: a short
 * one, an empty one and a long multi-sentence one. Each has an empty message and an empty bubble
 * lambda, so only the title changes what is drawn.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val ReviewSectionPreview: @Composable () -> Unit = {
    Column {
        ProviderReviewSectionView(
            title = "Test comment",
            message = "",
            bubbleContent = {},
            modifier = Modifier.fillMaxWidth()
        )
        // With both title and message empty, this call shows the section with no text at all.
        ProviderReviewSectionView(
            title = "",
            message = "",
            bubbleContent = {},
            modifier = Modifier.fillMaxWidth()
        )
        // The long title is joined from three literals, each ending in a space, so the result
        // reads as one paragraph long enough to wrap.
        ProviderReviewSectionView(
            title =
                "Far far away, behind the word mountains, far from the countries Vokalia and " +
                        "Consonantia, there live the blind texts. Separated they live in Bookmarksgrove " +
                        "right at the coast of the Semantics, a large language ocean. ",
            message = "",
            bubbleContent = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}
