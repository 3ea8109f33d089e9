/*
 * Shows a modal bottom sheet for choosing a sort order, with a drag handle and title above a list
 * of options. Closing the sheet and picking an option both report through one onDismiss callback.
 * The header's measured height feeds back into the list's height cap. The preview functions render
 * the sheet with room, plan and news sort orders.
 */
package app.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.PlanSortOrder
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Each preview wraps the sheet in TravelTheme so theme colours such as canvasLow resolve, and
 * passes an empty dismiss callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
private fun PreviewRoomSortBottomSheet() {
    TravelTheme {
        SortBottomSheet(
            selectedSortType = RoomSortOrder.ROOM_CHARGE_ASC,
            sheetState = rememberModalBottomSheetState()
        ) {
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
private fun PreviewPlanSortBottomSheet() {
    TravelTheme {
        SortBottomSheet(
            selectedSortType = PlanSortOrder.PLAN_CHARGE_ASC,
            sheetState = rememberModalBottomSheetState()
        ) {
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
private fun PreviewYadoNewsSortBottomSheet() {
    TravelTheme {
        SortBottomSheet(
            selectedSortType = YadoNewsSortOrder.DISPLAY_DESC,
            sheetState = rememberModalBottomSheetState()
        ) {
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
private fun PreviewSortBottomSheet() {
    TravelTheme {
        SortBottomSheet(
            selectedSortType = RoomSortOrder.ROOM_CHARGE_ASC,
            sheetState = rememberModalBottomSheetState()
        ) {}
    }
}

/**
 * onDismiss gets null when the sheet is swiped away or tapped outside. Otherwise it gets whatever
 * the list passes to its selection callback. The caller supplies sheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("MagicNumber", "LongMethod")
fun SortBottomSheet(
    selectedSortType: SortOrderBasis,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismiss: (SortOrderBasis?) -> Unit
) {
    // Starts at 0, so on the first pass the list's cap ignores the header. Once onSizeChanged
    // writes the real pixel height, the state change recomposes and the cap shrinks.
    var headerHeight by remember { mutableIntStateOf(0) }
    var listContentHeight by remember { mutableIntStateOf(0) }

    val configuration = LocalConfiguration.current
    // Despite the name, this holds the screen height in dp, not pixels, so dividing it and
    // appending .dp needs no density conversion.
    val screenHeightPx = configuration.screenHeightDp.toFloat()
    val localDensity = LocalDensity.current

    // Dismissing without a choice reports null. The outer column is at least half the screen tall,
    // e.g. 400dp on an 800dp screen, even with few options.
    ModalBottomSheet(
        onDismissRequest = { onDismiss(null) },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .defaultMinSize(
                        minHeight = with(localDensity) {
                            (screenHeightPx / 2).dp
                        }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header is measured on its own so its height can be taken out of the space
                // left for the list.
                Column(
                    modifier = Modifier
                        .onSizeChanged { headerHeight = it.height },
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DragHandle(
                        modifier = Modifier.size(48.dp, 4.dp)
                    )
                    SheetTitle(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = stringResource(R.string.sort)
                    )
                }

                // The cap is 90% of the screen, minus 150dp, minus the header converted from px to
                // dp. On an 800dp screen with a 60dp header that gives 720 - 150 - 60 = 510dp.
                // onSizeChanged comes before heightIn, so it records the already capped height.
                // Picking an item calls onDismiss directly.
                SortLazyColumn(
                    modifier = Modifier
                        .onSizeChanged { listContentHeight = it.height }
                        .heightIn(
                            max = with(localDensity) {
                                (screenHeightPx * 0.9f - 150.dp.value - headerHeight.toDp().value).dp
                            }
                        ),
                    selectedItem = selectedSortType,
                    onItemSelected = onDismiss
                )
            }
        }
    )
}
