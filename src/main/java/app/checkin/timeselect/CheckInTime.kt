/*
 * Renders the check-in time section: a label, a drop-down field showing the text held in a
 * TextFieldState, a prompt while no time is chosen, and a fixed note on the allowed hours.
 * Clicking the field sets a remembered flag that puts CheckInTimeSheet into composition.
 * CheckInTimeSheet is a modal bottom sheet that hands the index, time list, click callback, list
 * state and that same TextFieldState on to TimeSheetContent. Dismissing first hides the sheet
 * through SheetState in a coroutine, and only then clears the flag. Two previews render the
 * section with four sample times.
 */
package app.checkin.timeselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import kotlinx.collections.immutable.ImmutableList
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.SectionLabel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.search.DropDownListInput
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.launch

/** The previews' check-in times (as CheckInSheetPreview has them). */
private val CHIP_FILTERS = kotlinx.collections.immutable.persistentListOf("12:00", "13:00", "14:00", "15:00")

/**
 * selectedIndex, timeList and onClickTime are only passed through to the sheet. timeSelected
 * controls the field's outline and whether the prompt shows. Callers may supply their own
 * textFieldState and sheetState to share them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckInTimeSection(
    selectedIndex: Int,
    timeSelected: Boolean,
    timeList: ImmutableList<String>,
    onClickTime: (index: Int)->Unit,
    modifier: Modifier = Modifier,
    textFieldState: TextFieldState = rememberTextFieldState(),
    sheetState: SheetState = rememberModalBottomSheetState()
){
    // This flag alone decides whether the sheet is composed. It starts false, so the sheet is
    // hidden on first display.
    val isVisible = remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()
    // The list state is remembered here rather than inside the sheet, so the same LazyListState is
    // reused each time the sheet is opened again.
    val lazyListState = rememberLazyListState()
    Column(modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            TravelTheme.spacing.medium3
        ),
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel("チェックイン時間", true)
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The field shows whatever text textFieldState currently holds. That same state object
            // is given to the sheet content as selectionHandler.
            DropDownListInput(textFieldState.text.toString(),
                outlined = timeSelected,
                onClick = {
                    isVisible.value = true
                })
            // The spacer sits inside the condition, so the gap disappears along with the prompt
            // once a time is selected.
            if (!timeSelected){
                VerticalSpacer(size = SizeValue(TravelTheme.spacing.small2))
                TravelText(text = "チェックイン時間を選択してください",
                    color = TravelTheme.colors.accentPrimary,
                    style = TravelTheme.typography.labelMedium)
            }
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.small2))
            TravelText(text = "※チェックイン可能時間：  15:00～24:00",
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasSecondary)
        }
    }

    if (isVisible.value){
        CheckInTimeSheet(
            sheetState = sheetState,
            textFieldState = textFieldState,
            lazyState = lazyListState,
            selectedIndex = selectedIndex,
            onDismiss = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    isVisible.value = false
                }
            },
            onClickTime = onClickTime,
            timeList = timeList
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckInTimeSheet(
    sheetState: SheetState,
    textFieldState: TextFieldState,
    lazyState: LazyListState,
    selectedIndex: Int,
    onDismiss: () -> Unit,
    onClickTime: (index: Int)->Unit,
    timeList: ImmutableList<String>,
    modifier: Modifier = Modifier
) {
    // This flag is separate from the section's. It is created fresh, as false, each time the sheet
    // enters composition, and it is passed only to TimeSheetContent.
    val isVisible = remember {
        mutableStateOf(false)
    }
    // The caller's modifier is applied after wrapContentHeight. A null dragHandle means no handle
    // is drawn at the top of the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .wrapContentHeight()
            .then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null
    ) {
        // The same onDismiss goes both to onDismissRequest and to the content, so both ways of
        // closing run the hide-then-clear sequence.
        TimeSheetContent(sheetState = sheetState,
            selectedIndex = selectedIndex,
            listState = lazyState,
            isVisible = isVisible,
            onDismiss = onDismiss,
            timeSlots = timeList,
            onTimeSelected = onClickTime,
            selectionHandler = textFieldState)
    }
}



/**
 *
 * PREVIEWS
 *
 */

@OptIn(ExperimentalMaterial3Api::class)
@PreviewFontScale
@Composable
fun PreviewCheckInTimeSection() {
    // @PreviewFontScale renders this at several font scales, with the first of the four sample
    // times as selectedIndex and timeSelected set to true.
    TravelTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                CheckInTimeSection(selectedIndex = 0,
                    timeList = CHIP_FILTERS,
                    onClickTime = {},
                    timeSelected = true)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewCheckInTimeSheet() {
    TravelTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                CheckInTimeSection(selectedIndex = 0,
                    timeList = CHIP_FILTERS,
                    onClickTime = {},
                    timeSelected = true)
            }
        }
    }
}
