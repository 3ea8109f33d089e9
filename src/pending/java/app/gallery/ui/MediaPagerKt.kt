package app.gallery.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import app.filter.ChipFilterState
import app.ui2.ZoomableOptions
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun MediaPager(
    items: ChipFilterState,
    modifier: Modifier = Modifier,
    // 16:9
    aspectRatio: Float = 1.7777778f,
    contentScale: ContentScale = ContentScale.Crop,
    counterType: CounterType = CounterType.SLIDER,
    placeholderType: PlaceholderType = PlaceholderType.WITH_PLACEHOLDER,
    shape: CornerBasedShape = TravelTheme.radius.medium,
    pagerState: PagerState = rememberPagerState { items.size },
    zoomableOptions: ZoomableOptions? = null,
    isFullWidth: Boolean = true,
    isClickable: Boolean = false,
    threshold: Int = 0,
    preload: () -> Unit = {},
    flingEnabled: Boolean = false
) {
    // An empty list never reaches the pager. WITH_PLACEHOLDER draws a placeholder in the same
    // shape and ratio, and WITHOUT_PLACEHOLDER draws nothing.
    if (items.isEmpty()) {
        when (placeholderType) {
            PlaceholderType.WITH_PLACEHOLDER -> PlaceholderMedia(aspectRatio, contentScale, shape, modifier)
            PlaceholderType.WITHOUT_PLACEHOLDER -> {}
        }
    } else {
        MediaPager(items, aspectRatio, contentScale, counterType, shape, pagerState, isFullWidth, isClickable, threshold, preload, modifier, zoomableOptions, flingEnabled)
    }
}

@Composable
private fun MediaPager(
    items: ChipFilterState,
    aspectRatio: Float,
    contentScale: ContentScale,
    counterType: CounterType,
    shape: CornerBasedShape,
    pagerState: PagerState,
    isFullWidth: Boolean,
    isClickable: Boolean,
    threshold: Int,
    preload: () -> Unit,
    modifier: Modifier = Modifier,
    zoomableOptions: ZoomableOptions? = null,
    flingEnabled: Boolean = false
) {
    // This flag starts false and survives recreation through rememberSaveable.
    val saveableState = rememberSaveable { mutableStateOf(false) }
    // Keying on items.size re-checks the condition after preload adds items, so the new last page
    // is measured against the new size.
    LaunchedEffect(pagerState.currentPage, items.size, isClickable) {
        // Preloading fires only when clickable, once the current page is within threshold of the
        // last page. For example, with 10 items, threshold 0 fires on page 9 and threshold 2 from
        // page 7 on. Because the effect is keyed on currentPage, each later page change past that
        // mark calls preload again.
        if (isClickable && pagerState.currentPage >= items.size - 1 - threshold) {
            preload()
        }
    }
    MediaContainer(shape, modifier) {
        MediaPagerContent(saveableState, counterType, items, flingEnabled, pagerState, aspectRatio, contentScale, zoomableOptions, isFullWidth)
    }
}

@Composable
private fun MediaContainer(shape: CornerBasedShape, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // Clipping wraps the caller's modifier, so every child is cut to the given shape.
    Box(modifier.clip(shape)) {
        content()
    }
}

@Composable
private fun PlaceholderMedia(aspectRatio: Float, contentScale: ContentScale, shape: CornerBasedShape, modifier: Modifier = Modifier) {
    MediaContainer(shape, modifier) {
        PlaceholderContent(aspectRatio, contentScale)
    }
}

@Composable
private fun SliderMediaCounterTag(pageCount: Int, pageIndex: Int, modifier: Modifier = Modifier) {
    MediaCounterTag(modifier) {
        // The values are printed as given, with no offset; pageIndex 1 and pageCount 10 show
        // "1/10".
        BasicText(text = "$pageIndex/$pageCount")
    }
}

@Composable
private fun CountOnlyMediaCounterTag(pageCount: Int, modifier: Modifier = Modifier) {
    MediaCounterTag(modifier) {
        BasicText(text = pageCount.toString())
    }
}

@Composable
private fun MediaCounterTag(modifier: Modifier = Modifier, tagContents: @Composable () -> Unit) {
    Box(modifier) {
        // The background is canvasVariant with the overlay alpha applied.
        TravelTag(
            tagContents,
            TagType.Filled(
                TravelTheme.colors.onCanvasVariant,
                backgroundColor = TravelTheme.colors.canvasVariant.copy(alpha = TravelTheme.alpha.highOverlay)
            )
        )
    }
}

@PreviewLightDark
@Composable
fun MediaPagerPreview() {
    TravelTheme {
        MediaPager(items = ChipFilterState(List(2) { "" }))
    }
}

@PreviewLightDark
@Composable
fun MediaPagerPreview2() {
    TravelTheme {
        MediaPager(items = ChipFilterState(List(1) { "" }))
    }
}

@PreviewLightDark
@Composable
fun MediaPagerEmptyMediaWithPlaceholderPreview() {
    TravelTheme {
        MediaPager(items = ChipFilterState(emptyList()), placeholderType = PlaceholderType.WITH_PLACEHOLDER)
    }
}

@PreviewLightDark
@Composable
fun MediaPagerEmptyMediaWithoutPlaceholderPreview() {
    TravelTheme {
        MediaPager(items = ChipFilterState(emptyList()), placeholderType = PlaceholderType.WITHOUT_PLACEHOLDER)
    }
}

@PreviewLightDark
@Composable
fun SliderMediaCounterTagPreview() {
    TravelTheme {
        SliderMediaCounterTag(pageCount = 10, pageIndex = 1)
    }
}

@PreviewLightDark
@Composable
fun CountOnlyMediaCounterTagPreview() {
    TravelTheme {
        CountOnlyMediaCounterTag(pageCount = 10)
    }
}
