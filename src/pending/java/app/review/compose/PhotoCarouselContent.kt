/*
 * Shows one photo carousel inside a column with 16 dp vertical padding and a fixed 220 dp height.
 * The carousel is given a no-op click handler and null as its second argument.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList

@Composable
fun PhotoCarouselContent() {
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .height(220.dp),
    ) {
        // take(1) returns an empty list, rather than throwing, when samplePhotos is empty.
        ReviewPhotoCarousel(
            samplePhotos.take(1).toImmutableList(), // Show only the first photo
            null,
            onPhotoClick = {},
        )
    }
}
