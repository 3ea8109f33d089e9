/*
 * Shows a fixed total of 123 beside an explanation button whose close handler does nothing, both
 * vertically centered in one row. With weight(1f), the count takes all the width the button
 * leaves.
 */
package app.provider

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ProviderTotalCountRow {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier,
        ) {
            ProviderTotalCountView(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                totalCount = 123
            )

            BranoNexExplanationButton(
                onCloseClick = {},
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}
