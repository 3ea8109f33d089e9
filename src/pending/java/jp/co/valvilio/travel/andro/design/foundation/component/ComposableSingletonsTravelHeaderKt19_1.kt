/*
 * Builds the body of one list card from that card's index. The body is a padded column holding a
 * label and a hint line, and both texts depend on whether the index is 0.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Keeps the index so the content lambda can choose padding and text for each item without taking
 * any parameters of its own.
 */
internal class ComposableSingletonsTravelHeaderKt19_1
(
private val index: Int,
) {
    // Card body; the first item gets larger padding so it is taller than the rest
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(
                all = (if (this@ComposableSingletonsTravelHeaderKt19_1.index == 0) 80 else 24).dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label counts from one: index 0 shows "Item 1" and index 4 shows "Item 5".
            Text(
                text = "Item " + (index + 1),
                style = TravelTheme.typography.labelMedium,
            )
            // Only index 0 gets the longer hint about the animation carrying on into the next
            // item. Every other index shares the shorter hint.
            Text(
                text = (if (index == 0) "First item is taller - scroll to see animation continue into second item" else "Scroll to see the header animate"),
                color = t0.t_2.d,
                style = TravelTheme.typography.bodyMedium,
            )
        }
    }
}
