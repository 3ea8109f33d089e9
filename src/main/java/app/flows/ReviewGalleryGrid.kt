package app.flows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The gallery's photo grid (compiled form: ReviewGridContent with its item lambda): two fixed
 * columns with small3 spacing and padding. While the first page loads, one full-width loading
 * item; once loaded, one square tile per media item (a tap opens the full-screen viewer at its
 * index), then a loading item while fewer items than the total are loaded.
 */
@Composable
internal fun ReviewGalleryGrid(
    gridState: LazyGridState,
    uiState: State<*>,
    likes: State<*>,
    selectedIndex: MutableState<*>,
    mediaCount: State<*>,
    total: Int,
) {
    val spacing = TravelTheme.spacing.small3
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = gridState,
        contentPadding = PaddingValues(spacing, spacing, spacing, spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        when (val state = uiState.value) {
            is Loaded -> {
                @Suppress("UNCHECKED_CAST")
                val selected = selectedIndex as MutableState<Int?>
                itemsIndexed(state.gallery.mediaList) { index, media ->
                    NetworkImage(
                        url = media.thumbnailUrl ?: media.url,
                        library = ImageLoader.COIL,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable { selected.value = index },
                        failure = { FailureImagePlaceholder() },
                    )
                }
                // More media on the server than loaded so far: the next page is on its way.
                if (state.gallery.mediaList.size < total) {
                    item(span = { GridItemSpan(maxLineSpan) }) { LoadingItemContent() }
                }
            }
            else -> item(span = { GridItemSpan(maxLineSpan) }) { LoadingItemContent() }
        }
    }
}
