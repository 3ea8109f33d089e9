/*
 * Lays out review category scores as text items inside a FlowRow, with a vertical divider after
 * each item except the last. Each item measures its own text height and feeds it back through
 * state, so the divider next to it is drawn at that height. Items whose category has no label
 * resource show no text, and the divider that follows them keeps a height of 0.
 */
package app.review.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import qe.c_2
import review.responses.ReviewCategoryRating

class FlowRowItemContent(
    private val items: c_2<ReviewCategoryRating>
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.Content() {

        // remember is called inside forEach, so each item keeps its own height slot by call
        // position; reordering items can mix up the heights.
        items.forEach { item ->

            // テキストの高さ（px）。区切り線の高さに使う
            var spaceBetween by remember { mutableIntStateOf(0) }

            item.category.labelRes?.let { labelRes ->

                val text = stringResource(labelRes)
                // A missing score or "0" shows as "-", so "Label: 0" renders as "Label: -", while
                // "4.5" stays "Label: 4.5".
                val score = item.score?.takeIf { it != "0" } ?: "-"

                val displayText = "$text: $score"

                TravelText(
                    text = displayText,
                    modifier = Modifier.onSizeChanged {
                        // Storing the pixel height causes a recomposition, so on the first frame
                        // the divider is 0 high and then grows to match the text.
                        spaceBetween = it.height
                    },
                    color = TravelTheme.colors.onCanvasSecondary,
                    style = TravelTheme.typography.labelMedium

                )
            }

            val density = LocalDensity.current

            // last() compares by equality, so an earlier item equal to the last one also gets no
            // divider.
            if (item != items.last()) {
                VerticalDivider(
                    modifier = Modifier
                        .height(
                            with(density) {
                                spaceBetween.toDp()
                            }
                        )
                        .padding(horizontal = TravelTheme.spacing.small3)
                )
            }
        }
    }
}
