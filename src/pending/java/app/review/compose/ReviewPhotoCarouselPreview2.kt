/*
 * Previews the photo carousel inside a column padded 16 dp and 220 dp tall, with up to three
 * sample photos and a no-op change handler.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.g2_2
import kotlin.collections.take

@Composable
private fun ReviewPhotoCarouselPreview() {
    Column(
        modifier =
            Modifier
                .padding(16.dp)
                .height(220.dp),
    ) {
        // take(3) returns fewer items when samplePhotos holds fewer than three.
        ReviewPhotoCarousel(
            images = g2_2.c0(samplePhotos.take(3)),
            null,
            onChange = {},
        )
    }
}
