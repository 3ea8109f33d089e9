/*
 * Keeps the five arguments of ProviderDetailReviewTextBubble and, each time it is invoked from a
 * composable, passes every one through unchanged under the matching parameter name, including the
 * composable content lambda typed on BoxScope.
 */
package app.review.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * 保持した引数で ProviderDetailReviewTextBubble を描画する。
 */
internal class ProviderDetailReviewBubbleItem(private val bubbleType: DomesticReservation, private val icon: Modifier, private val elevation: Color, private val textResource: Dp, private val content: @Composable BoxScope.() -> Unit)  {
    @Composable
    operator fun invoke() {
        ProviderDetailReviewTextBubble(
            bubbleType = bubbleType,
            icon = icon,
            elevation = elevation,
            textResource = textResource,
            content = content,
        )
    }

}
