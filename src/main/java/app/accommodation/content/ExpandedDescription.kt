package app.accommodation.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText

/**
 * Plan description text (source form of the compiled ExpandedDescriptionContent). When collapsed it
 * is limited to collapsedLines lines; when expanded it has no limit. The test tag stays the same
 * either way.
 */
@Composable
internal fun ExpandedDescription(expanded: Boolean, collapsedLines: Int, text: String, color: Color, textStyle: TextStyle) {
    TravelText(
        text,
        Modifier.testTag("planFeaturesPlanDescriptionDescriptionExpanded"),
        color = color,
        style = textStyle,
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines,
    )
}
