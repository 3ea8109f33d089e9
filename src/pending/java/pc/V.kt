/*
 * Renders a media gallery inside a Box as either a swipeable pager or a single first-image
 * preview, plus an optional full-screen overlay. pageCountState switches between them: null keeps
 * the overlay closed, and any index opens FullScreenGallery at that page. The single-image layout
 * writes 0 on tap, the overlay writes each page change and writes null on dismiss, and the pager
 * pages also receive the state. fillWidth is checked first; only when it is false does
 * galleryType.ordinal pick the layout.
 */
package pc

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import app.ui2.ImageLoaderType
import app.ui2.NetworkImage
import app.ui2.NetworkImageOptions

@Composable
fun BoxScope.mediaPagerContent(
    pageCountState: MutableState<Int?>,
    galleryType: CounterType,
    mediaList: ImmutableList<Media>,
    fillWidth: Boolean,
    pagerState: PagerState,
    imagePadding: Dp,
    contentScale: ContentScale,
    imageOptions: NetworkImageOptions,
    clickable: Boolean,
) {
    // Because each page change is written back, a recomposition reopens at the page last viewed
    // rather than the first startPage. Keying remember on the state keeps the same lambda
    // instances across recompositions.
    pageCountState.value?.let { startPage ->
        FullScreenGallery(
            mediaList = mediaList,
            onDismiss = remember(pageCountState) {
                { pageCountState.value = null }
            },
            onPageChange = remember(pageCountState) {
                { page: Int -> pageCountState.value = page }
            },
            isShowCount = galleryType != CounterType.SLIDER_WITHOUT_COUNT,
            startPage = startPage,
        )
    }

    // fillWidth overrides galleryType: pages are plain MediaPageItem with no counter, no indicator
    // and no pageCountState, so this layout itself gives no way to open the overlay.
    if (fillWidth) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            MediaPageItem(
                mediaList = mediaList, page = page, imagePadding = imagePadding,
                contentScale = contentScale, imageOptions = imageOptions
            )
        }
    } else when (galleryType.ordinal) {
        // First ordinal: a pager whose pages get pageCountState as selectedIndex, with a counter
        // at bottom-end and an indicator at bottom centre.
        0 -> {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                MediaPageClickOpen(
                    mediaList = mediaList,
                    page = page,
                    imagePadding = imagePadding,
                    contentScale = contentScale,
                    imageOptions = imageOptions,
                    clickable = clickable,
                    selectedIndex = pageCountState,
                )
            }
            // Counter is shown 1-based
            val currentPage = pagerState.currentPage + 1
            // pageCount comes from the pager, not mediaList; on the second of five pages
            // PageCountTag receives 5 and 2.
            val pageCount = pagerState.pageCount
            PageCountTag(
                pageCount,
                currentPage,
                Modifier.align(Alignment.BottomEnd).padding(
                    end = TravelTheme.spacing.small3,
                    bottom = TravelTheme.spacing.small3
                )
            )
            // The indicator is hidden for zero or one item, while the counter above is always
            // shown in this layout.
            if (mediaList.size > 1) {
                PagerIndicator(
                    pagerState,
                    Modifier.align(Alignment.BottomCenter).padding(bottom = TravelTheme.spacing.small3)
                )
            }
        }

        // Second ordinal: the same pager with MediaPageClickSelect pages and no counter or
        // indicator.
        1 -> {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                MediaPageClickSelect(
                    mediaList = mediaList,
                    page = page,
                    imagePadding = imagePadding,
                    contentScale = contentScale,
                    imageOptions = imageOptions,
                    clickable = clickable,
                    selectedIndex = pageCountState,
                )
            }
        }

        // Third ordinal: no pager, only the first item's image with a total-count tag; an empty
        // mediaList throws IndexOutOfBoundsException here.
        2 -> {
            val firstImagePath = mediaList[0].let { media ->
                if (!media.isVideo.isNullOrEmpty())
                    // Items with a non-empty isVideo show listImg, all others img.
                    media.listImg else media.img
            }
            var imageModifier: Modifier = Modifier.fillMaxSize().padding(imagePadding)
            if (clickable) {
                // Tapping sets pageCountState to 0, which opens FullScreenGallery above at the
                // first page.
                val onClick = remember(pageCountState) {
                    { pageCountState.value = 0 }
                }
                imageModifier = imageModifier.then(Modifier.clickable(onClick = onClick))
            }
            NetworkImage(
                path = firstImagePath,
                loadStrategy = ImageLoaderType.COIL,
                modifier = imageModifier,
                contentScale = contentScale,
                options = imageOptions,
            )
            // count is the whole list size, e.g. 7 for seven items even though only one image is
            // drawn.
            MediaCountTag(
                count = mediaList.size,
                modifier = Modifier.align(Alignment.BottomEnd).padding(
                    end = TravelTheme.spacing.small3,
                    bottom = TravelTheme.spacing.small3
                )
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
