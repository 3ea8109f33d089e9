package app.accommodation.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt

/**
 * Plan description text. When collapsed it is limited to collapsedLines lines; when expanded it
 * has no limit.
 */
class ExpandedDescriptionContent(
    val expanded: Boolean,
    val collapsedLines: Int,
    val text: String,
    val color: Long,
    val textStyle: TextStyle,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        flags: Int,
    ) {
        // Skip when nothing is forced, the composer allows skipping, and no argument is reported
        // changed.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Integer.MAX_VALUE acts as "no line limit". collapsedLines is used exactly as given, so
        // its value sets the collapsed height.
        val lines = if (expanded) {
            Integer.MAX_VALUE
        } else {
            collapsedLines
        }

        // The test tag stays the same whether the text is expanded or collapsed.
        LabelKt.TravelText_6U9s4tM(
            text,
            Modifier.testTag("planFeaturesPlanDescriptionDescriptionExpanded"),
            color,
            textStyle,
            false,
            0L,
            0L,
            null,
            0.0f,
            0.0f,
            0,
            lines,
            null,
            null,
            0,
            0,
            false,
            false,
            false,
            null,
            composer,
            48,
            0,
            1046512,
        )
    }
}
