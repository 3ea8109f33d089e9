/*
 * Draws one secondary-colored text label as a lazy-list item; an instance is itself a composable
 * function taking LazyItemScope, so it can be passed directly as an item body.
 */
package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class LabelTextItem(val label: String) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Top spacing keeps the label apart from the item above.
        val modifier = Modifier
            .padding(top = TravelTheme.spacing.medium2)
        TravelText(
            label,
            modifier,
            TravelTheme.colors.onCanvasSecondary,
            TravelTheme.typography.labelMedium
        )
    }
}
