/*
 * Draws one chip of the recipient history list. It shows the hint at the given index and marks it
 * selected when the hint equals the current selection. Clicks go to an ActionCallback built from
 * the hint, onSelect, history and the selection state.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip

internal class RecipientHistoryChipItem(
    private val items: List<String>,
    private val history: N.m_2,
    private val selectedItem: MutableState<String>,
    private val onSelect: r0.q,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val hint = items[index]
        TravelChip(
            text = hint,
            onClick = remember(hint, history) {
                ActionCallback(hint, onSelect, history, selectedItem)
            },
            modifier = Modifier.width(IntrinsicSize.Min).testTag("receiptRecipientHistoryChip" + hint),
            selected = hint == selectedItem.value,
        )
    }
}
