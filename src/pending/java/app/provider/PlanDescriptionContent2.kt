/*
 * Shows a plan description inside a constrained box, measuring the text first to choose between
 * plain text and an expandable container with a toggle. The measurement uses the box's
 * constraints, so the choice follows the width actually available; the expanded state and its
 * toggle callback come from outside and are only passed through.
 */
package app.provider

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

class PlanDescriptionContent2(
    val text: String,
    val maxLines: Int,
    val modifier: Modifier,
    val textColor: Color,
    val textStyle: TextStyle,
    val expandable: Boolean,
    val onToggle: () -> Unit,
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Suppress("kotlin:S3776")
    @Composable
    private fun BoxWithConstraintsScope.composeCapture() {
        val textMeasurer = rememberTextMeasurer()
        // Measured once per text, style and width to decide whether the description needs to be expandable.
        val textLayoutResult = remember(text, textStyle, constraints) {
            textMeasurer.measure(
                text = text,
                style = textStyle,
                constraints = constraints,
            )
        }
        // The switch depends only on the measured line count: with maxLines 3, a text laying out
        // to 5 lines at this width gets the expandable container, while one of exactly 3 lines
        // stays plain.
        if (textLayoutResult.lineCount > maxLines) {
            TravelExpandableGeneric(
                expandableToggle = { ExpandToggleButton(expandable, onToggle) },
                modifier = modifier.testTag("planFeaturesPlanDescriptionExpandableGeneric"),
            ) {
                PlanDescriptionContent(expandable, maxLines, text, textColor, textStyle)
            }
        } else {
            TravelText(
                text = text,
                modifier = modifier.testTag("planFeaturesPlanDescriptionDescription"),
                color = textColor,
                style = textStyle,
            )
        }
    }

    /**
     * The receiver scope is forwarded so composeCapture can read its constraints.
     */
    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) = p1.composeCapture()
}
