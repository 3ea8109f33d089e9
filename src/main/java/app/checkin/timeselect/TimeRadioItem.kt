/*
 * Draws one time slot as a radio row in a lazy list, checked when its position equals
 * selectedIndex. A click on the row container runs a SelectTimeAction built from the selection
 * callback, the row's position and text, the text-field state and the click callback.
 */
package app.checkin.timeselect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemClickBehaviour
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemRadioButton

@Composable
fun LazyItemScope.TimeRadioItem(
    items: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    selectionHandler: androidx.compose.foundation.text.input.TextFieldState,
    onClick: () -> Unit,
    timeSlots: kotlinx.collections.immutable.ImmutableList<String>,
    index: Int
) {
    val data = items[index]
    val isSelected = selectedIndex == index
    // The same action object is kept across recompositions until one of these five inputs changes.
    val action = remember(
        onSelect,
        index,
        selectionHandler,
        data,
        onClick
    ) {
        SelectTimeAction(onSelect, index, selectionHandler, data, onClick)
    }
    // The last slot gets no bottom divider. The match is by text, so any row whose text equals the
    // last slot's text also loses its divider.
    TravelListItemRadioButton(
        data,
        null,
        isSelected,
        TravelListItemClickBehaviour.Container(action),
        dividerStyle = if (data == timeSlots.last()) TravelListItemDividerStyle.None else TravelListItemDividerStyle.Bottom()
    )
}
