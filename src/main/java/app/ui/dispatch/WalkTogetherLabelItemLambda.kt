/*
 * Renders a fixed, centred label as a lazy-list item, using the app's text component and theme
 * typography. Unlike the sibling item classes, it draws no divider and adds only 16dp of bottom
 * padding.
 */
package app.ui.dispatch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class WalkTogetherLabelItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        TravelText(
            text = "Walk Together! Happy Coding Everyone!",
            modifier = Modifier.padding(bottom = 16.dp),
            style = TravelTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
        )
    }
}
