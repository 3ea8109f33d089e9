/*
 * Draws one dot per pager page in a horizontal lazy row sized to fit only a few dots, and keeps
 * the current page's dot in view. The current page, read through derived state, sets each dot's
 * colour and drives a launched effect that scrolls the row. User scrolling is off, so that effect
 * is the only thing that moves the row.
 */
package app.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.math.min

/**
 * Row of page indicators for [pagerState]. At most [maxIndicators] indicators are visible;
 * the row scrolls to keep the current page's indicator in view.
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    maxIndicators: Int = 7,
    indicatorSize: Dp = 8.dp,
    indicatorShape: Shape = TravelTheme.radius.full,
    spacing: Dp = TravelTheme.spacing.small3,
    activeColor: Color = TravelTheme.colors.onCanvasVariant,
    inactiveColor: Color = activeColor.copy(alpha = 0.6f),
) {
    val listState = rememberLazyListState()
    // With 3 pages and the default maxIndicators of 7, the row is sized for 3 dots.
    val indicatorCount = min(maxIndicators, pagerState.pageCount)
    // With an 8.dp size and 4.dp spacing, 7 dots give 4*6 + 8*7 = 80.dp. Dots past this width stay
    // out of view until the row scrolls.
    val rowWidth = spacing * (indicatorCount - 1) + indicatorSize * indicatorCount
    val indicatorSizePx = with(LocalDensity.current) { indicatorSize.toPx() }
    // Derived, so readers are invalidated only when the page number itself changes.
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }
    val pageCount = pagerState.pageCount

    // Keyed on the page, so each page change cancels a running scroll and starts a new one.
    LaunchedEffect(currentPage.value) {
        // Scroll the row so the current page's indicator sits in the middle.
        val layoutInfo = listState.layoutInfo
        val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == currentPage.value }
        if (item == null) {
            // A dot that is not laid out yet is only brought to the row's start, not centred.
            listState.animateScrollToItem(currentPage.value)
        } else {
            val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2f
            // Scrolls by the dot's centre minus the viewport's centre. An offset of 80 px, a 20 px
            // dot and a 0 to 100 viewport give 80 + 10 - 50 = 40 px.
            listState.animateScrollBy(item.offset + indicatorSizePx / 2f - viewportCenter)
        }
    }

    LazyRow(
        modifier = modifier.width(rowWidth),
        state = listState,
        contentPadding = PaddingValues(vertical = spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = false,
    ) {
        items(pageCount) { index ->
            Box(
                Modifier
                    .size(indicatorSize)
                    .clip(indicatorShape)
                    .background(if (index == currentPage.value) activeColor else inactiveColor),
            )
        }
    }
}
