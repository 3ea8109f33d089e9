/*
 * Shows a swipeable, zoomable media pager with a header bar on top. In portrait, while the view is
 * not zoomed, a bottom panel shows the current item's title and description. invoke stacks three
 * layers in one Box: the pager, then either the caller's customContent or the description panel,
 * then the header. Three pieces of state drive the panel: a hidden flag flipped by taps on the
 * pager, a zoomed flag read from the shared zoom state, and an expanded flag. Changing the page
 * resets both the zoom and the expanded flag.
 */
package app.gallery.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import app.ui2.ZoomableOptions
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.design.foundation.component.TravelExpandableGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGalleryHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import net.engawapg.lib.zoomable.rememberZoomState

/**
 * 画像ギャラリー.
 *
 * ズーム中や横向きの時は説明文を表示しない
 */
class GalleryContent(
    private val modifier: Modifier,
    private val hasCount: Boolean,
    private val pagerState: PagerState,
    private val mediaList: List<Media>,
    private val onBackClick: () -> Unit,
    private val isEnabled: Boolean,
    private val pageSpacing: Int,
    private val onGalleryClick: () -> Unit,
    private val customContent: (@Composable BoxScope.(pageNumber: Int) -> Unit)?
) {
    /**
     * Composable entry point. The constructor only holds the inputs, and the UI is built each time
     * the instance is invoked inside composition.
     */
    @Composable
    operator fun invoke() {
        Box(modifier = modifier) {
            // Flipped by the pager's tap callback, and only in portrait while not zoomed. It is
            // not keyed to the page, so hiding the panel on one page keeps it hidden after
            // swiping.
            var isDescriptionHidden by remember {
                mutableStateOf(false)
            }
            // Set from zoomState.scale below, after the pager is composed. The tap lambda reads it
            // through the state delegate, so it sees the current value even though that lambda is
            // only re-remembered when isLandscape changes.
            var isZoomed by remember {
                mutableStateOf(false)
            }
            // Screen size in dp from the configuration. Its width/height ratio becomes the pager's
            // aspect ratio, e.g. 360x640 gives 0.5625 and 640x360 gives about 1.78.
            val containerSize = LocalConfiguration.current.let { androidx.compose.ui.unit.IntSize(it.screenWidthDp, it.screenHeightDp) }
            val orientation = LocalConfiguration.current.orientation
            val theme = TravelTheme
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
            // In portrait the pager is pushed down by large3 to leave room for the header. In
            // landscape it starts at the top edge.
            val topSpacing = if (isLandscape) 0.dp else theme.spacing.large3
            Box(modifier = Modifier) {
                // A single zoom state is shared by every page of the pager.
                val zoomState = rememberZoomState()
                val pageNumber = pagerState.currentPage

                // Keyed on the current page, so swiping to a new page sets the scale back. The
                // next page then starts unzoomed and isZoomed turns false again.
                LaunchedEffect(key1 = pageNumber) {
                    zoomState.reset()
                }

                MediaPager(
                    mediaList,
                    Modifier
                        .background(color = theme.colors.backgroundVariant)
                        .padding(top = topSpacing),
                    containerSize.width.toFloat() / containerSize.height,
                    ContentScale.Fit,
                    CounterType.SLIDER_WITHOUT_COUNT,
                    pagerState = pagerState,
                    zoomableOptions = ZoomableOptions(
                        remember(isLandscape) {
                            { _: androidx.compose.ui.geometry.Offset ->
                                if (isLandscape.not() && isZoomed.not()) {
                                    // Each accepted tap toggles visibility, so a second tap brings
                                    // the panel back.
                                    isDescriptionHidden = isDescriptionHidden.not()
                                }
                            }
                        },
                        zoomState = zoomState
                    ),
                    isLooping = false,
                    isEnabled = isEnabled,
                    pageSpacing = pageSpacing,
                    onClick = onGalleryClick,
                    isZoomEnabled = true
                )
                // Recomputed on every recomposition of this Box, e.g. a scale of 1.5 gives true
                // and exactly 1.0 gives false.
                isZoomed = zoomState.scale > 1.0f
                // getOrNull keeps an empty list or an out-of-range page from throwing and falls
                // back to an empty title. The description on the next line works the same way.
                val titleText = mediaList.getOrNull(pagerState.currentPage)?.title ?: ""
                val descriptionText = mediaList.getOrNull(pagerState.currentPage)?.description ?: ""
                // Either text being non-empty is enough to show the panel. The missing one is then
                // rendered as an empty string.
                val hasMediaDescription = titleText.isNotEmpty() || descriptionText.isNotEmpty()
                /** 説明文の展開状態 */
                var isDescriptionExpanded by remember {
                    // Whether the description shows all of its lines or is clipped to one.
                    mutableStateOf(false)
                }
                // All four must hold: there is text, it was not hidden by a tap, the view is not
                // zoomed, and the device is in portrait.
                val isShowDescription =
                    hasMediaDescription && isDescriptionHidden.not() && isZoomed.not() && isLandscape.not()
                // ここで一度リセット
                LaunchedEffect(key1 = pageNumber) {
                    // Collapses the description whenever the page changes, so each page opens with
                    // one line.
                    isDescriptionExpanded = false
                }
                /** 呼び出し元から渡されたUI */
                if (customContent != null) {
                    // When supplied, the caller's UI fully replaces the description panel and gets
                    // the current page index. None of the show/hide conditions above are applied
                    // to it.
                    customContent.invoke(this, pageNumber)
                } else {
                    if (isShowDescription) {
                        // Pinned to the bottom of the pager. A tap anywhere on the panel toggles
                        // expansion, including taps on the title.
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .clickable { isDescriptionExpanded = isDescriptionExpanded.not() }
                        ) {
                            // A strip of height medium3 that fades from transparent down to the
                            // panel's translucent colour, so the panel blends into the image above
                            // it.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(theme.spacing.medium3)
                                    .background(
                                        brush = Brush.verticalGradient(
                                            listOf(
                                                Color.Transparent,
                                                theme.colors.backgroundVariant.copy(alpha = theme.alpha.mediumOverlay)
                                            )
                                        )
                                    )
                            )
                            // Translucent panel that holds the title, the description and a bottom
                            // spacer, all centered horizontally.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color = theme.colors.backgroundVariant.copy(alpha = theme.alpha.mediumOverlay)
                                    )
                                    .padding(horizontal = theme.spacing.medium3),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                /** 画像の説明文（タイトル） */
                                TravelText(
                                    text = titleText,
                                    color = theme.colors.onCanvasVariant,
                                    style = theme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal)
                                )
                                // The measurer, style and width feed a single offscreen
                                // measurement that decides whether the description needs an expand
                                // arrow.
                                val textMeasurer = rememberTextMeasurer()
                                val descriptionStyle = descriptionTextStyle
                                val widthPixels = LocalContext.current.resources.displayMetrics.widthPixels
                                // Measured against the full display width in pixels and
                                // re-measured only when the text changes. The result is used only
                                // for its line count.
                                val textLayoutResult = remember(descriptionText) {
                                    textMeasurer.measure(
                                        text = descriptionText,
                                        style = descriptionStyle,
                                        constraints = Constraints(maxWidth = widthPixels)
                                    )
                                }
                                /** 画像の説明文（Description） */
                                // 画面幅で複数行になる場合のみ展開可能にする
                                if (textLayoutResult.lineCount > 1) {
                                    // Text that wraps gets an arrow icon that points up when
                                    // expanded and down when collapsed. Collapsed, it shows one
                                    // line with an ellipsis, and expanded it has no line limit.
                                    TravelExpandableGeneric(
                                        {
                                            Icon(
                                                imageVector = if (isDescriptionExpanded) {
                                                    Icons.Default.KeyboardArrowUp
                                                } else {
                                                    Icons.Default.KeyboardArrowDown
                                                },
                                                tint = theme.colors.onCanvasVariant,
                                                contentDescription = null
                                            )
                                        }
                                    ) {
                                        TravelText(
                                            text = descriptionText,
                                            color = theme.colors.onCanvasVariant,
                                            style = descriptionStyle,
                                            maxLines = if (isDescriptionExpanded) Int.MAX_VALUE else 1,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                    }
                                } else {
                                    // Text that fits on one line is shown without any maxLines
                                    // limit or arrow.
                                    TravelText(
                                        text = descriptionText,
                                        color = theme.colors.onCanvasVariant,
                                        style = descriptionStyle,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }
                                /** スペーサー */
                                VerticalSpacer(SizeValue(size = theme.spacing.large1))
                            }
                        }
                    }
                }
            }

            // Composed after the pager Box, so it is drawn on top of it. The counter is 1-based,
            // e.g. page index 2 of 5 items shows "3/5", and when hasCount is false an empty string
            // is passed.
            TravelGalleryHeader(
                if (hasCount) {
                    "${pagerState.currentPage + 1}/${mediaList.size}"
                } else {
                    ""
                },
                onBackClick,
                Modifier.fillMaxWidth()
            )
        }
    }
}
