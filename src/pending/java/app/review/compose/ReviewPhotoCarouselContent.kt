/*
 * Shows ReviewPhotoCarousel with at most the first two sample photos, inside a padded column of
 * fixed 220.dp height.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList

internal val ReviewPhotoCarouselContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp).height(220.dp),
    ) {
        ReviewPhotoCarousel(
            samplePhotos.take(2).toImmutableList(),
            null,
            remember { { _ -> } },
        )
    }
}
