/*
 * Builds a bottom sheet's content for choosing a check-in time: a header wired to onDismiss, above
 * a scrolling list with one radio row per time slot. Once the sheet state is available,
 * awaitSheetShown receives the sheet state, the screen height, a shared modifier state and the
 * visibility flag. Whatever modifier is stored in that state sizes the column. Each change of the
 * visibility flag relaunches ScrollEffect, which jumps the list to the selected slot while the
 * flag is true.
 */
package app.checkin.timeselect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.TimeSheetContent(
    sheetState: SheetState,
    selectedIndex: Int,
    listState: LazyListState,
    isVisible: MutableState<Boolean>,
    onDismiss: () -> Unit,
    timeSlots: kotlinx.collections.immutable.ImmutableList<String>,
    onTimeSelected: (Int) -> Unit,
    selectionHandler: androidx.compose.foundation.text.input.TextFieldState
) {
    val navigationBarPadding =
        WindowInsets.navigationBars
            .asPaddingValues()
            .calculateBottomPadding()
    val windowHeight = LocalConfiguration.current.screenHeightDp
    val density = LocalDensity.current
    // The full screen height is turned into Dp for the sheet, so 800 becomes 800.dp.
    val sheetHeight = with(density) { windowHeight.dp }
    // Starts as the bare Modifier, so the column is unconstrained until another modifier is stored
    // in it.
    val contentHeight = remember { mutableStateOf<Modifier>(Modifier) }
    LaunchedEffect(sheetState) {
        awaitSheetShown(sheetState, sheetHeight, contentHeight, isVisible)
    }

    // Each toggle of the flag cancels the previous run and starts a new one, but only a true value
    // scrolls.
    LaunchedEffect(isVisible.value) {
        ScrollEffect(
            index = selectedIndex,
            listState = listState,
            scrollRequested = isVisible
        )
    }

    Column(modifier = contentHeight.value) {
        TravelModalHeader(
            onDismiss = onDismiss,
            headlineText = "チェックイン時間選択",
            modifier = Modifier.fillMaxWidth()
        )

        // weight(1f) gives the list the height left below the header, and the bottom padding lets
        // the last rows scroll above the navigation bar.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = navigationBarPadding
            )
        ) {
            // timeSlots serves both as the row texts and as the list used to find the last row.
            // onDismiss becomes each row's click callback.
            items(timeSlots.size) { index ->
                TimeRadioItem(
                    timeSlots,
                    selectedIndex,
                    onTimeSelected,
                    selectionHandler,
                    onDismiss,
                    timeSlots,
                    index
                )
            }
        }
    }
}
