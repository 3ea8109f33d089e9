/*
 * Supplies the per-index item content for a lazy list: each index becomes a full-width card with
 * 16dp side margins, 8dp vertical margins and 2dp default elevation.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The card body comes from a new ComposableSingletonsTravelHeaderKt19_1 built on each call, so the
 * body can change with the item index.
 */
internal object ComposableSingletonsTravelHeaderKt19 {
    @JvmField
    val lambda_25: @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
        Card(
            modifier = Modifier.fillMaxWidth(1.0f).padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp
            ),
            content = ComposableSingletonsTravelHeaderKt19_1(index).content,
        )
    }
}
