/*
 * Shows a list of media items as a horizontally swiping pager clipped to a shape, or a coloured
 * placeholder box when the list is empty. The public MediaPager picks one of those two paths. The
 * private overload runs the preload check and wraps MediaPagerContent in MediaContainer, which
 * clips both the pages and the counter drawn over them. Each page becomes a video player or a
 * network image. The counter overlay reads the same PagerState that the pager drives, so it
 * follows swipes.
 */
package app.gallery.ui

import androidx.compose.foundation.background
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.design.foundation.video.VideoPlayerView
import app.ui2.ZoomableOptions
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * An empty list never reaches the pager, so the private overload and MediaPagerContent can index
 * items freely. The default pagerState counts exactly items.size pages, so page % items.size
 * always equals page and isLooping changes nothing unless the caller passes a state with more
 * pages.
 */
@Composable
fun MediaPager(
    items: List<Media>,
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
    flingEnabled: Boolean = false,
    isLooping: Boolean = false,
    isEnabled: Boolean = false,
    pageSpacing: Int = 0,
    onClick: () -> Unit = {},
    isZoomEnabled: Boolean = false
) {
    if (items.isEmpty()) {
        when (placeholderType) {
            PlaceholderType.WITH_PLACEHOLDER -> PlaceholderMedia(aspectRatio, contentScale, shape, modifier)
            // WITHOUT_PLACEHOLDER composes nothing, so no space is taken in the layout and
            // modifier is never applied.
            PlaceholderType.WITHOUT_PLACEHOLDER -> {}
        }
    } else {
        // Arguments go by position, so their order must match the private overload's parameter
        // list, where modifier is the eleventh parameter, not the second.
        MediaPager(items, aspectRatio, contentScale, counterType, shape, pagerState, isFullWidth, isClickable, threshold, preload, modifier, zoomableOptions, flingEnabled, isLooping, isEnabled, pageSpacing, onClick, isZoomEnabled)
    }
}

@Composable
private fun MediaPager(
    items: List<Media>,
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
    flingEnabled: Boolean = false,
    isLooping: Boolean = false,
    isEnabled: Boolean = false,
    pageSpacing: Int = 0,
    onClick: () -> Unit = {},
    isZoomEnabled: Boolean = false
) {
    val saveableState = rememberSaveable { mutableStateOf(false) }
    // The effect restarts when any key changes, so a list that grows after a preload is checked
    // again against its new last page. With threshold at items.size - 1 or more, every page change
    // fires.
    LaunchedEffect(pagerState.currentPage, items.size, isClickable, isEnabled) {
        // Preloading fires only when clickable or enabled, once the current page is within threshold of the
        // last page. For example, with 10 items, threshold 0 fires on page 9 and threshold 2 from
        // page 7 on. Because the effect is keyed on currentPage, each later page change past that
        // mark calls preload again.
        if ((isClickable || isEnabled) && pagerState.currentPage >= items.size - 1 - threshold) {
            preload()
        }
    }
    MediaContainer(shape, modifier) {
        // takeIf gives MediaPagerContent null unless isZoomEnabled is true, so passing
        // zoomableOptions alone does not turn zoom on.
        MediaPagerContent(saveableState, counterType, items, flingEnabled, pagerState, aspectRatio, contentScale, zoomableOptions.takeIf { isZoomEnabled }, isFullWidth, isLooping, pageSpacing, onClick)
    }
}

@Composable
private fun MediaContainer(shape: CornerBasedShape, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // modifier comes before the clip, so the caller's size and padding set the area that the shape
    // then rounds.
    Box(modifier.clip(shape)) {
        content()
    }
}

@Composable
private fun PlaceholderMedia(aspectRatio: Float, contentScale: ContentScale, shape: CornerBasedShape, modifier: Modifier = Modifier) {
    // Uses the same clipped container as the pager, so an empty list keeps the pager's shape.
    MediaContainer(shape, modifier) {
        PlaceholderContent(aspectRatio, contentScale)
    }
}

@Composable
private fun SliderMediaCounterTag(pageCount: Int, pageIndex: Int, modifier: Modifier = Modifier) {
    MediaCounterTag(modifier) {
        // pageIndex is printed as given; callers pass a one-based value, e.g. "1/10" for the first
        // of ten pages.
        BasicText(text = "$pageIndex/$pageCount")
    }
}

@Composable
private fun CountOnlyMediaCounterTag(pageCount: Int, modifier: Modifier = Modifier) {
    MediaCounterTag(modifier) {
        // Shows only the total, e.g. "10", with no position.
        BasicText(text = pageCount.toString())
    }
}

@Composable
private fun MediaCounterTag(modifier: Modifier = Modifier, tagContents: @Composable () -> Unit) {
    Box(modifier) {
        // A filled tag on the canvas variant colour at the theme's high-overlay alpha, with the
        // on-canvas variant colour as its first argument.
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
        // With the default CounterType.SLIDER, two items show a "1/2" counter.
        MediaPager(items = List(2) { Media("", null, null, null, null) })
    }
}

@PreviewLightDark
@Composable
fun MediaPagerPreview2() {
    TravelTheme {
        // With one item, the counter reads "1/1".
        MediaPager(items = List(1) { Media("", null, null, null, null) })
    }
}

@PreviewLightDark
@Composable
fun MediaPagerEmptyMediaWithPlaceholderPreview() {
    TravelTheme {
        MediaPager(items = emptyList(), placeholderType = PlaceholderType.WITH_PLACEHOLDER)
    }
}

@PreviewLightDark
@Composable
fun MediaPagerEmptyMediaWithoutPlaceholderPreview() {
    TravelTheme {
        // Renders nothing, because the empty branch composes no content.
        MediaPager(items = emptyList(), placeholderType = PlaceholderType.WITHOUT_PLACEHOLDER)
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

/** How the pager shows its position: a slider with the count, the count only, or the slider alone. */
enum class CounterType { SLIDER, COUNT_ONLY, SLIDER_WITHOUT_COUNT }

/** Whether an empty media list still takes its place (a placeholder) or draws nothing. */
enum class PlaceholderType { WITH_PLACEHOLDER, WITHOUT_PLACEHOLDER }

/**
 * The pager itself (written from MediaPager's call): one page a media item (a video id that is a
 * number plays the video, every other item shows its image, zoomable when options are given), the
 * counter the counter type asks for, at the bottom end. With isLooping the page index wraps
 * around the list; a tap on a page calls onClick. Fling is on only when flingEnabled.
 */
@Composable
private fun BoxScope.MediaPagerContent(
    saveableState: MutableState<Boolean>,
    counterType: CounterType,
    items: List<Media>,
    flingEnabled: Boolean,
    pagerState: PagerState,
    aspectRatio: Float,
    contentScale: ContentScale,
    zoomableOptions: ZoomableOptions?,
    isFullWidth: Boolean,
    isLooping: Boolean = false,
    pageSpacing: Int = 0,
    onClick: () -> Unit = {}
) {
    // The pager's height follows from its width. With isFullWidth and the default 16:9 ratio, a
    // width of 360 dp gives a height of 202.5 dp. Without isFullWidth, the width comes from the
    // caller's constraints.
    HorizontalPager(
        state = pagerState,
        modifier = (if (isFullWidth) Modifier.fillMaxWidth() else Modifier).aspectRatio(aspectRatio),
        pageSpacing = pageSpacing.dp,
        // Without fling a swipe moves one page at most.
        flingBehavior = PagerDefaults.flingBehavior(pagerState, if (flingEnabled) PagerSnapDistance.atMost(items.size) else PagerSnapDistance.atMost(1)),
    ) { page ->
        val media = items[if (isLooping) page % items.size else page]
        // Only an id that parses as an Int can play: "42" gives 42, while "v42" gives null and the
        // page falls back to an image.
        val videoId = media.videoId?.toIntOrNull()
        Box(Modifier.fillMaxSize().clickable(onClick = onClick)) {
            // Only the current page composes a player, and its neighbours show images. Swiping
            // away makes the condition false, which drops that page's player from composition.
            if (videoId != null && pagerState.currentPage == page) {
                VideoPlayerView(videoId, Modifier.fillMaxSize())
            } else {
                // A null or empty videoId shows the still image from url. Any other videoId,
                // numeric or not, shows thumbnailUrl.
                NetworkImage(
                    if (media.videoId.isNullOrEmpty()) media.url else media.thumbnailUrl,
                    ImageLoader.COIL,
                    Modifier.fillMaxSize(),
                    contentScale,
                    imageOptions = zoomableOptions,
                )
            }
        }
    }
    // Padding is applied after align, so the counter sits inset from the bottom-end corner of the
    // clipped box.
    val counterModifier = Modifier.align(Alignment.BottomEnd).padding(TravelTheme.spacing.small3)
    when (counterType) {
        // currentPage is zero-based, hence the + 1: page 0 of 5 shows "1/5".
        CounterType.SLIDER -> SliderMediaCounterTag(items.size, pagerState.currentPage + 1, counterModifier)
        CounterType.COUNT_ONLY -> CountOnlyMediaCounterTag(items.size, counterModifier)
        // A single item gets no indicator. The indicator is centred at the bottom and does not use
        // the counter's padding.
        CounterType.SLIDER_WITHOUT_COUNT -> if (items.size > 1) {
            PagerIndicator(pagerState, Modifier.align(Alignment.BottomCenter))
        }
    }
}

/** The empty list's stand-in: a box of the pager's ratio in the canvas variant colour. */
@Composable
private fun BoxScope.PlaceholderContent(aspectRatio: Float, contentScale: ContentScale) {
    // Always fills the width, whatever isFullWidth was, and the ratio sets the height.
    Box(Modifier.fillMaxWidth().aspectRatio(aspectRatio).background(TravelTheme.colors.canvasVariant))
}
