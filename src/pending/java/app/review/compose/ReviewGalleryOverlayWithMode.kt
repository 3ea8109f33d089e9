/*
 * Places ReviewGalleryOverlay over the whole Box, aligned to the bottom, and passes dismiss, share
 * and a single mode-switch callback to it. The switch callback is the one for the other mode. The
 * bottom padding depends on whether the media at the given index is a video.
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

class ReviewGalleryOverlayWithMode(
    private val gallery: ReviewItemData,
    private val isVisible: Boolean,
    private val initialIndex: Int,
    private val onDismiss: () -> Unit,
    private val onShare: () -> Unit,
    private val mode: ReviewType,
    private val onModeA: () -> Unit,
    private val onModeB: () -> Unit
) {

    @Composable
    fun BoxScope.Content(index: Int) {

        // An index outside media gives null and is treated as a non-video, which gives the smaller
        // padding.
        val isVideo = gallery.media.getOrNull(index)?.videoId != null

        // This when has no else branch, so it compiles only if A and B cover every ReviewType. In
        // mode A, tapping the switch calls onModeB.
        val onModeSwitch = when (mode) {
            ReviewType.A -> onModeB
            ReviewType.B -> onModeA
        }

        val padding = if (isVideo) {
            TravelTheme.spacing.large3
        } else {
            TravelTheme.spacing.large1
        }

        // Arguments are passed in order: gallery, visibility, start index, dismiss, share, then
        // the mode switch.
        ReviewGalleryOverlay(
            gallery,
            isVisible,
            initialIndex,
            onDismiss,
            onShare,
            onModeSwitch,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = padding)
        )
    }
}
