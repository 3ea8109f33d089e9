package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Parts of SortBottomSheet (written from its calls): the handle, the title, and the list of orders.

/** The grey bar at the top of a bottom sheet. */
@Composable
fun DragHandle(modifier: Modifier = Modifier) {
    Box(modifier.background(TravelTheme.colors.onCanvasPlaceHolder, RoundedCornerShape(percent = 50)))
}

/** A bottom sheet's title. */
@Composable
fun SheetTitle(text: String, modifier: Modifier = Modifier) {
    TravelText(text, modifier, style = TravelTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
}

/**
 * Every order of the selected order's kind (the entries of its enum: room, plan or news orders),
 * the selected one marked; a tap hands the order to [onItemSelected].
 */
@Composable
fun SortLazyColumn(
    selectedItem: SortOrderBasis,
    onItemSelected: (SortOrderBasis?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val orders = (selectedItem as? Enum<*>)?.declaringJavaClass?.enumConstants
        ?.filterIsInstance<SortOrderBasis>()?.filter { it.textRes != -1 } ?: listOf(selectedItem)
    LazyColumn(modifier.fillMaxWidth()) {
        items(orders) { order ->
            Row(
                Modifier.fillMaxWidth().clickable { onItemSelected(order) }
                    .padding(vertical = TravelTheme.spacing.medium1)
                    .testTag("sortItem_" + (order as? Enum<*>)?.name),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TravelText(
                    stringResource(order.textRes),
                    Modifier.weight(1f),
                    color = if (order == selectedItem) TravelTheme.colors.primary else TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodyMedium,
                )
                if (order == selectedItem) TravelText("✓", color = TravelTheme.colors.primary)
            }
            TravelDivider()
        }
    }
}
