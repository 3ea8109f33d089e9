/*
 * Supplies a ten-item sample media list and a full-screen gallery composable that places a pager
 * inside FullScreenContent. The gallery works out a starting page from a selected media item or an
 * index, then creates a pager state sized to the list. It reports each current page through
 * onCount and passes the state and callbacks on to GalleryContent. It also exposes a description
 * text style read from the theme typography.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import app.ui2.FullScreenContent
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Items at indices 1, 4 and 7 (index % 3 == 1) get "testId" as the third argument, and all others
 * get null. Each title and description carries its index, for example "Media 0" and "Description
 * 0".
 */
val mediaList: ImmutableList<Media> = (
    listOf(
        "https://picsum.photos/id/235/300/200",
        "https://picsum.photos/id/236/300/200",
        "https://picsum.photos/id/237/300/200",
        "https://picsum.photos/id/238/300/200",
        "https://picsum.photos/id/239/300/200",
        "https://picsum.photos/id/240/300/200",
        "https://picsum.photos/id/241/300/200",
        "https://picsum.photos/id/242/300/200",
        "https://picsum.photos/id/243/300/200",
        "https://picsum.photos/id/244/300/200"
    )
        .mapIndexed { index, url ->
            Media(
                url,
                null,
                if (index % 3 == 1) "testId" else null,
                "Media $index",
                "Description $index"
            )
        }
).toImmutableList()

@Composable
fun FullScreenGallery(
    mediaList: ImmutableList<Media>,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onCount: (Int) -> Unit = {},
    hasCount: Boolean = true,
    isEnabled: Boolean = false,
    count: Int = 1,
    onAction: () -> Unit = {},
    initialIndex: Int? = null,
    selectedMedia: Media? = null,
    customContent: (@Composable BoxScope.(Int) -> Unit)? = null
) {
    // A selectedMedia found in the list wins. If indexOf returns -1, or no media is given, the
    // page falls back to initialIndex and then to 0. For example, a selected item at position 3
    // gives page 3 even if initialIndex is 5.
    val resolvedInitialPage = selectedMedia?.let { media ->
        mediaList.indexOf(media).takeIf { it >= 0 } ?: (initialIndex ?: 0)
    } ?: (initialIndex ?: 0)

    // initialPage only counts when the state is first created. After that, the remembered (and
    // saved) state keeps its own page.
    val pagerState = rememberPagerState(
        initialPage = resolvedInitialPage,
        pageCount = { mediaList.size }
    )

    // Keyed on currentPage, so onCount runs once with the starting page and again after every page
    // change.
    LaunchedEffect(pagerState.currentPage) {
        onCount(pagerState.currentPage)
    }

    FullScreenContent(
        onClose = onDismissRequest
    ) {
        // count is passed on as pageSpacing and onAction as onGalleryClick. GalleryContent returns
        // a composable function, which the trailing () calls at once inside this scope.
        GalleryContent(
            modifier = modifier,
            hasCount = hasCount,
            pagerState = pagerState,
            mediaList = mediaList,
            onBackClick = onDismissRequest,
            isEnabled = isEnabled,
            pageSpacing = count,
            onGalleryClick = onAction,
            customContent = customContent
        )()
    }
}

@PreviewLightDark
@Composable
fun ExpandableGalleryScreenPreview() {
    TravelTheme {
    }
}

internal val descriptionTextStyle: TextStyle
    @Composable
    get() {
        val descriptionTextStyle = TravelTheme.typography.bodyMedium

        return descriptionTextStyle
    }
