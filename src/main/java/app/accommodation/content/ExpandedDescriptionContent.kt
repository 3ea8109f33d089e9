/*
 * Draws a description text whose line limit depends on expanded, with the colour and style given
 * by the caller. invoke forwards the three-argument call to the content lambda in the same way as
 * the expand button does.
 */
package app.accommodation.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText

/**
 * color holds the packed bits of a Compose Color, which are rebuilt with Color(color.toULong())
 * when drawn.
 */
class ExpandedDescriptionContent(
    val expanded: Boolean,
    val collapsedLines: Int,
    val text: String,
    val color: Long,
    val textStyle: TextStyle,
) : Function3<ColumnScope, Composer, Int, Unit> {

    internal val content: @Composable ColumnScope.() -> Unit = {
        val lines = if (expanded) {
            // Integer.MAX_VALUE removes the practical line limit, so the whole text shows.
            Integer.MAX_VALUE
        } else {
            // Collapsed text is cut to collapsedLines; for example, 3 shows only three lines of a
            // ten-line text.
            collapsedLines
        }

        TravelText(
            text,
            Modifier.testTag("planFeaturesPlanDescriptionDescriptionExpanded"),
            color = Color(color.toULong()),
            style = textStyle,
            maxLines = lines,
        )
    }

    // A composable lambda is compiled to a (scope, composer, changed) function, so it is called in that form.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        (content as (ColumnScope, Composer, Int) -> Unit)(scope, composer, flags)
    }
}
