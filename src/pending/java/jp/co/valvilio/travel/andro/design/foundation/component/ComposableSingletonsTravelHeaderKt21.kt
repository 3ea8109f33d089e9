/*
 * Holds a full-screen lambda in which a 50-item lazy list and an AnimatedTravelHeader are stacked
 * in one Box. The header is declared after the list, so it is drawn on top of the list. The list
 * and the header share one LazyListState, and that shared state is how the header sees the list's
 * scroll position. Item content comes from ComposableSingletonsTravelHeaderKt.lambda_26 and the
 * header's trailing button from lambda_27. The header title is animated and has separate dark and
 * light colors.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.AnimatedHeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.TitleColor
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletonsTravelHeaderKt21 {
    /**
     * The state is created once here and passed to both LazyColumn and AnimatedTravelHeader.
     * Giving either one its own state would cut the header off from the list's scrolling. The
     * list's 64dp top content padding leaves that much space above the first item.
     */
    @JvmField
    val lambda_27: @Composable () -> Unit = {
        val lazyListState = rememberLazyListState()
        val fillModifier = Modifier.fillMaxSize()
        Box(
            modifier = fillModifier.background(t0.t_2.i, RectangleShape),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
            content = {
                val contentPadding = PaddingValues(top = 64.dp)
                val listContent =
                    remember<LazyListScope.() -> Unit> {
                        {
                            // The list builder is remembered, so the 50-item count and the item
                            // content lambda are not rebuilt on every recomposition of the Box.
                            items(count = 50, itemContent = ComposableSingletonsTravelHeaderKt.lambda_26)
                        }
                    }
                LazyColumn(
                    modifier = fillModifier,
                    state = lazyListState,
                    contentPadding = contentPadding,
                    content = listContent
                )
                AnimatedTravelHeader(
                    animatedHeaderTitle = AnimatedHeaderTitle(
                        title =
                            HeaderTitle.Text(
                                text = "Animated Header",
                                modifier = Modifier.padding(start = 6.dp)
                            ),
                        titleTextColor = TitleColor(
                            darkColor = t0.t_2.f,
                            lightColor = TravelTheme.colors.onCanvasPrimary
                        ),
                        animated = true
                    ),
                    scrollableState = lazyListState,
                    height = 700.0f,
                    shadowColor = t0.t_2.g,
                    iconButtonType = HeaderNavigationIcon.Back(IconButtonType.Filled),
                    headerTrailingButton = ComposableSingletonsTravelHeaderKt.lambda_27
                )
            }
        )
    }
}
