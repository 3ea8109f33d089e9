/*
 * Places ReviewGalleryOverlay to fill a Box, aligned to the bottom, and passes the constructor
 * values through unchanged. The index given to Content only decides the bottom padding. A video at
 * that index gets large3 and anything else gets large1.
 */
package app.review.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.ReviewItemData

class ReviewGalleryOverlayContent2(
    private val gallery: ReviewItemData,
    private val isVisible: Boolean,
    private val initialIndex: Int,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val onDismiss: () -> Unit
) {

    @Composable
    fun BoxScope.Content(index: Int) {

        // An index outside media gives null from getOrNull, which counts as not a video, so the
        // smaller padding is used.
        val isVideo = gallery.media.getOrNull(index)?.videoId != null

        val padding = if (isVideo) {
            TravelTheme.spacing.large3
        } else {
            TravelTheme.spacing.large1
        }

        // initialIndex, not the index passed to Content, is what the overlay receives.
        ReviewGalleryOverlay(
            gallery,
            isVisible,
            initialIndex,
            onPrevious,
            onNext,
            onDismiss,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = padding)
        )
    }
}
