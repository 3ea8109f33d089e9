/*
 * Lays out the sort sheet as a header, then one radio row per DismissedItem entry, then a spacer.
 * Closing the header reports the current selection, while clicking a row reports that row's entry.
 * The header attaches a LayoutHeightCallback bound to containerHeightState, and every row attaches
 * one bound to titleHeightState. The spacer reads both states, so its size follows whatever those
 * callbacks leave in them.
 */
package app.setting.review

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import app.flow4.DismissedItem
import app.promotion.ui.LayoutHeightCallback
import app.ui2.MarginValue
import androidx.compose.ui.unit.dp
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemClickBehaviour
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemRadioButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * For example, spacingDp 800 and heights of 300 and 100 px at density 2 give 400 minus 100 dp, a
 * 300 dp spacer.
 */
@Composable
fun ColumnScope.SortSheetContent(
    onDismiss: (DismissedItem) -> Unit,
    density: Density,
    containerHeightState: MutableIntState,
    selectedSortType: DismissedItem,
    titleHeightState: MutableIntState,
    spacingDp: Float,
) {
    // Keyed on onDismiss and selectedSortType, so a change to either gets a new callback instead of a stale one.
    val onDismissCallback = remember(onDismiss, selectedSortType) {
        { onDismiss(selectedSortType) }
    }
    TravelModalHeader(
        onDismissCallback,
        stringResource(2131886823),
        Modifier.onGloballyPositioned(
            remember {
                // Remembered without keys, so this callback keeps the first containerHeightState
                // even if a different state object is passed later.
                LayoutHeightCallback(containerHeightState, 1)
            }
        ),
    )
    // Rows follow the declaration order of DismissedItem.entries, and only the entry equal to
    // selectedSortType is shown as checked.
    DismissedItem.entries.toList().forEach { item ->
        TravelListItemRadioButton(
            stringResource(item.labelResId),
            null,
            selectedSortType == item,
            TravelListItemClickBehaviour.Container(
                remember(onDismiss, item) {
                    { onDismiss(item) }
                }
            ),
            dividerStyle = TravelListItemDividerStyle.Bottom(
                TravelTheme.spacing.medium2,
            ),
            modifier = Modifier.onGloballyPositioned(
                remember {
                    // Every row binds the same titleHeightState, while the header binds
                    // containerHeightState; like the header callback, this one is never rebuilt if
                    // the state object changes.
                    LayoutHeightCallback(titleHeightState, 2)
                }
            ),
        )
    }
    // Half of the given height, reduced by the difference of the two measured heights
    VerticalSpacer(
        MarginValue(((spacingDp / 2) - with(density) {
            (containerHeightState.intValue - titleHeightState.intValue).toDp().value
        }).dp)
    )
}
