/*
 * Shows gallery categories as a scrollable row of chips above a vertical list where each category
 * has a header and an image grid, and opens a full-screen gallery when an image is tapped. The
 * chip selection and the list scroll drive each other: scrolling picks the chip from the first
 * visible item, while a chip click animates the list to its category and sets
 * shouldShowLeaveDialog so scroll updates are ignored until that animation ends. Layout callbacks
 * record the list, header and last-grid heights that size a trailing spacer. selectedMedia is
 * shared state that grid items set and the full-screen gallery clears.
 */
package app.provider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import jp.co.valvilio.travel.andro.common.gallery.Media
import app.gallery.ui.FullScreenGallery
import app.ui2.AlteringVerticalGrid
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import provider.data.GalleryCategory
import provider.data.toMedia
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlin.collections.first
import kotlin.collections.flatMap
import kotlin.collections.map

@Composable
fun GalleryScreen(
    galleryList: ImmutableList<GalleryCategory>,
    scrollState: LazyListState,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    // galleryList must not be empty, since first() throws NoSuchElementException on an empty list.
    val selectedCategory = remember { mutableStateOf(galleryList.first()) }
    val shouldShowLeaveDialog = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        GalleryTracking.emitGalleryOnPlanDetailNormalGalleryOverviewScreenShownUseCase()
    }
    // Keeps the selected chip in step with the list while no chip click is scrolling it
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.firstVisibleItemIndex }.collect { index ->
            if (!shouldShowLeaveDialog.value) {
                // getOrNull skips the trailing spacer item, whose index equals galleryList.size,
                // so reaching it keeps the last category selected.
                galleryList.getOrNull(index)?.let { selectedCategory.value = it }
            }
        }
    }
    val selectedMedia = remember { mutableStateOf<Media?>(null) }
    // Remembered so grid items receive the same lambda instance across recompositions.
    val onMediaClick = remember { { media: Media -> selectedMedia.value = media } }
    // Restarts each time selectedMedia changes, including when it is reset to null.
    LaunchedEffect(selectedMedia.value) {
        PhotoDetailVisitEffect(selectedMedia)
    }
    selectedMedia.value?.let {
        // Every category's media is passed in list order, so the tapped item can belong to any
        // category.
        val imageList = galleryList.flatMap { it.media }.map { it.toMedia() }.toImmutableList()
        val onCloseGallery = remember { { selectedMedia.value = null } }
        FullScreenGallery(
            mediaList = imageList,
            onDismissRequest = onCloseGallery,
            selectedMedia = selectedMedia.value,
        )
    }
    Column(modifier = modifier.fillMaxWidth().onGloballyPositioned { }) {
        CategoryChip(
            categories = galleryList.toImmutableList(),
            selected = selectedCategory.value,
            modifier = Modifier.padding(vertical = TravelTheme.spacing.small3),
            onChipClick = { category ->
                shouldShowLeaveDialog.value = true
                selectedCategory.value = category
                coroutineScope.launch {
                    try {
                        // indexOf compares by equality and returns the first match if a category
                        // appears twice.
                        scrollState.animateScrollToItem(galleryList.indexOf(category))
                    } finally {
                        // Reset only after the animation ends or is cancelled, so the intermediate
                        // indices it passes through don't move the chip away from the clicked category.
                        // A newer chip click's scroll, which cancels this one, resets it itself.
                        if (selectedCategory.value == category) shouldShowLeaveDialog.value = false
                    }
                }
            }
        )
        // Pixel heights written by layout callbacks; reading them in the spacer item recomposes it
        // when they change.
        val columnHeight = remember { mutableIntStateOf(0) }
        val headerHeight = remember { mutableIntStateOf(0) }
        val lastGridHeight = remember { mutableIntStateOf(0) }
        LazyColumn(
            modifier = Modifier.onGloballyPositioned { columnHeight.intValue = it.size.height },
            state = scrollState,
        ) {
            itemsIndexed(galleryList) { index, category ->
                TravelText(
                    text = category.name,
                    modifier = Modifier.onGloballyPositioned { headerHeight.intValue = it.size.height }
                )
                GalleryGrid(
                    category = category,
                    onMediaClick = onMediaClick,
                    modifier = Modifier.onGloballyPositioned {
                        // Only the last category's grid is measured, because only it decides the
                        // spacer height.
                        if (index == galleryList.lastIndex) lastGridHeight.intValue = it.size.height
                    }
                )
            }
            item {
                // Lets the last category scroll up to the top of the list
                val bottomSpace =
                    (columnHeight.intValue - headerHeight.intValue - lastGridHeight.intValue).coerceAtLeast(0)
                Spacer(modifier = Modifier.height(with(LocalDensity.current) { bottomSpace.toDp() }))
            }
        }
    }
}

@Composable
private fun CategoryChip(
    categories: ImmutableList<GalleryCategory>,
    selected: GalleryCategory?,
    modifier: Modifier = Modifier,
    onChipClick: (GalleryCategory) -> Unit,
) {
    // Horizontal scrolling keeps every chip reachable when they are wider than the screen.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
    ) {
        // Leading and trailing spacers pad inside the scrolled content, so they scroll with the
        // chips.
        Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
        categories.forEach { category ->
            TravelChip(
                textString = category.name,
                onClick = {
                    onChipClick.invoke(category)
                },
                modifier = Modifier.width(IntrinsicSize.Min),
                selected = selected == category
            )
        }
        Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
    }
}

@Composable
private fun GalleryGrid(
    category: GalleryCategory,
    onMediaClick: (Media) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each media entry of the category becomes one GalleryItem cell, in the category's order.
    AlteringVerticalGrid(
        modifier = modifier,
        horizontalSpacing = TravelTheme.spacing.small3, verticalSpacing = TravelTheme.spacing.small3,
        content = {
            category.media.onEach { media ->
                GalleryItem(media.toMedia(), onMediaClick)
            }
        })
}

@Composable
private fun GalleryItem(
    media: Media,
    onMediaClick: (Media) -> Unit,
    height: Float = 1.5f
) {
    Column(modifier = Modifier) {
        NetworkImage(
            url = media.url,
            library = ImageLoader.COIL,
            modifier = Modifier
                .aspectRatio(height)
                .clickable {
                    onMediaClick(media)
                }
        )
        Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
        // Title text and its following spacer appear only when the media has a title; long titles
        // end in an ellipsis after two lines.
        media.title?.let {
            TravelText(
                text = it,
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier.padding(horizontal = TravelTheme.spacing.small3),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
        }
    }
}

@Composable
fun PreviewCategoryChip() {
    TravelTheme {
        CategoryChip(
            categories = previewChipState,
            selected = previewCategory,
            onChipClick = {}
        )
    }
}

@Composable
fun PreviewGalleryScreen() {
    TravelTheme {
        // A fresh list state starts the preview at the first category.
        GalleryScreen(
            galleryList = previewChipState,
            scrollState = rememberLazyListState()
        )
    }
}
