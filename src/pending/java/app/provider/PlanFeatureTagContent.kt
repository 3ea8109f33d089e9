/*
 * Renders one feature tag as two texts in a flow row: the tag's name prefixed with a hash and the
 * count of linked news items in parentheses, spaced slightly apart. For a tag named spa with 12
 * linked items it shows "#spa" then "(12)"; the flow row scope itself is not used.
 */
package app.provider

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.YadoNewsTagUsage

class PlanFeatureTagContent(
    val tag: YadoNewsTagUsage,
) : @Composable FlowRowScope.() -> Unit {
    @Composable
    private fun composeCapture() {
        val tagText = "#${tag.tag.name}"
        val linkedYadoNewsCountText = "(${tag.linkedYadoNewsCount})"
        TravelText(
            text = tagText,
            style = TravelTheme.typography.bodyMedium,
        )
        TravelText(
            text = linkedYadoNewsCountText,
            style = TravelTheme.typography.bodyMedium,
            modifier = Modifier.padding(start = TravelTheme.spacing.small2),
        )
    }

    @Composable
    override fun invoke(p1: FlowRowScope) = composeCapture()
}
