/*
 * Hosts ReviewGalleryOverlay in a black 300 dp box, driven by caller-owned visibility and page
 * state. Reading those states during composition means this content recomposes whenever the caller
 * changes them.
 */
package app.review.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ReviewGalleryOverlayContent(
    overlayVisible: MutableState<Boolean>,
    pageIndex: MutableIntState
) {
    val modifier = Modifier
        .background(Color.Black)
        .height(300.dp)

    Box(modifier = modifier) {
        // onNext advances the page only while the overlay is visible; dismissal does nothing here,
        // and the null fills the overlay's next positional parameter.
        ReviewGalleryOverlay(
            review = sampleReview,
            overlayVisible = overlayVisible.value,
            pageIndex = pageIndex.intValue,
            onDismiss = {},
            onNext = { if (overlayVisible.value) pageIndex.intValue++ },
            null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = TravelTheme.spacing.large1)
                .align(Alignment.BottomCenter)
        )
    }
}
