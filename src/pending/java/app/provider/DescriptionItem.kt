/*
 * Draws a description row for a lazy list. It places a small vertical gap, then the modal header's
 * HTML text as an annotated string, padded on the sides by the given amount and cut off at three
 * lines.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.Modal

class DescriptionItem(
    private val padding: Dp,
    private val content: Modal
) {
    /**
     * This context parameter means Item can only be called where a LazyItemScope is present, such
     * as inside a lazy list item block.
     */
    context(_: LazyItemScope)
    @Composable
    fun Item() {
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        TravelText(
            text = content.header.text.toHtmlAnnotatedString(Color.Unspecified),
            modifier = Modifier.padding(horizontal = padding),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
            maxLines = 3,
        )
    }
}
