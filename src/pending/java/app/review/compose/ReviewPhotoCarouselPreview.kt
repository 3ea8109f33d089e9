/*
 * Previews ReviewPhotoCarousel in a narrow Column with sample photos and a change callback that
 * does nothing.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList

internal object ReviewPhotoCarouselPreview {
    @Composable
    operator fun invoke() {
        // Padding comes before width, so the carousel content gets 220 dp and the column measures
        // 252 dp with 16 dp on each side.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .width(220.dp)
        ) {
            // Only the first five sample photos are passed, and selectedIndex is left null.
            ReviewPhotoCarousel(
                images = samplePhotos.take(5).toPersistentList(),
                selectedIndex = null,
                onChange = { },
            )
        }
    }
}
