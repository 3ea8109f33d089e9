/*
 * Holds pager state and indicator styling in an object whose composable invoke passes them
 * unchanged to PagerIndicator. This lets the indicator be built in one place and drawn later.
 */
package app.gallery.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class PagerIndicatorContent(
    private val pagerState: PagerState,
    private val modifier: Modifier,
    private val pageCount: Int,
    private val spacing: Dp,
    private val indicatorBrush: Shape,
    private val indicatorSize: Dp,
    private val selectedColor: Color,
    private val unselectedColor: Color
) {
    /**
     * Must be called from composition. Each call draws with the values captured at construction,
     * so a new pager or new styling needs a new instance.
     */
    @Composable
    operator fun invoke() {
        PagerIndicator(
            pagerState = pagerState,
            modifier = modifier,
            pageCount = pageCount,
            spacing = spacing,
            indicatorBrush = indicatorBrush,
            indicatorSize = indicatorSize,
            selectedColor = selectedColor,
            unselectedColor = unselectedColor
        )
    }
}
