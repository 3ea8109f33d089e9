/*
 * Shows a description either as plain text or as an expandable section. It lays out the text once
 * under the enclosing box's constraints, then compares the measured line count with maxLines to
 * pick the branch.
 */
package app.accommodation.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelExpandableGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText

// Measures the text against the box constraints and only wraps it in an expandable section
// when it needs more than maxLines lines.
@Composable
internal fun BoxWithConstraintsScope.PlanDescriptionBoxContent(
    text: String,
    maxLines: Int,
    modifier: Modifier,
    color: Color,
    textStyle: TextStyle,
    expanded: Boolean,
    onToggle: () -> Unit
) {
    val measurer = rememberTextMeasurer()
    // Re-measured when text, textStyle or constraints change.
    val layout = remember(text, textStyle, constraints) { measurer.measure(text, textStyle, constraints = constraints) }
    // A text exactly maxLines long counts as fitting. With maxLines 3, a three-line layout takes
    // the plain branch and a four-line layout takes the expandable one.
    if (layout.lineCount > maxLines) {
        // Expanded state and the toggle are not held here; both pass through to the button and
        // body content, so the caller owns them.
        TravelExpandableGeneric(
            ExpandButtonContent(expanded, onToggle).content,
            modifier.testTag("planFeaturesPlanDescriptionExpandableGeneric"),
            ExpandedDescriptionContent(expanded, maxLines, text, color.value.toLong(), textStyle).content,
        )
    } else {
        // This branch ignores expanded and onToggle, because there is nothing hidden to reveal.
        TravelText(text, modifier = modifier.testTag("planFeaturesPlanDescriptionDescription"), color = color, style = textStyle)
    }
}
