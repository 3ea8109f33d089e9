package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemClickBehaviour
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemRadioButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.Year

/**
 * A screen for choose a date range to query
 *
 * @param visible Whether to show modal bottom sheet
 * @param onDismiss The callback to be invoked when this modal bottom sheet is dismissed
 * @param onResult callback with date range from year has reservations
 * @param modifier Modifier to be applied to the layout of the modal bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReservationListChooseDateRangeScreen(
    visible: Boolean,
    onDismiss: (isReloadFuture: Boolean) -> Unit,
    onResult: (range: PastPeriod, name: String) -> Unit,
    dateName: String,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
) {

    // The sheet is only composed while visible is true, so hiding it drops it from composition
    // instead of animating it out.
    if (visible) {
        ModalBottomSheet(
            onDismissRequest = { onDismiss(false) },
            modifier = Modifier.fillMaxSize().statusBarsPadding().then(modifier),
            sheetState = sheetState,
            containerColor = TravelTheme.colors.canvasLow
        ) {
            DateRangeListContent(onDismiss, onResult, dateName)
        }
    }
}

/**
 * A screen for choose a date range to query
 *
 *  @param onDismiss The callback to be invoked when this modal bottom sheet is dismissed
 *  @param onResult callback with date range from year has reservations
 */

@Composable
private fun DateRangeListContent(
    onDismiss: (Boolean) -> Unit,
    onResult: (PastPeriod, String) -> Unit,
    dateName: String
) {
    // This outer background shows through behind the inner column's rounded top corners.
    Column(
        Modifier.background(TravelTheme.colors.onCanvasSecondary)
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .clip(
                    TravelTheme.radius.none.copy(
                        topStart = CornerSize(TravelTheme.spacing.medium3),
                        topEnd = CornerSize(TravelTheme.spacing.medium3)
                    )
                )
                .background(TravelTheme.colors.canvasLow)
        ) {
            TravelModalHeader(
                onDismiss = { onDismiss(false) },
                headlineText = stringResource(id = R.string.reservation_list_choose_date_range_title)
            )
            // Holds a list index. The initial -1 matches no index from forEachIndexed, which
            // counts from 0.
            val selectedId = remember { mutableIntStateOf(-1) }
            // Read from the system clock on every recomposition. Labels shift when the year
            // changes, and a stored dateName from the old year then matches no item.
            val year = Year.now().value
            // The entries order sets the list order and the index in each item's test tag.
            PastPeriod.entries.forEachIndexed { id, period ->
                // An offset of -1 stands for the current year
                val name = if (period.yearOffset == -1) {
                    stringResource(id = R.string.reservation_year_range_current_year)
                } else {
                    // The "NumberOfYear" placeholder becomes year minus offset. For example, in
                    // 2024 an offset of 2 gives 2022.
                    stringResource(id = R.string.reservation_year_range_past_name)
                        .replace("NumberOfYear" to (year - period.yearOffset))
                }
                // An item shows as selected by comparing its label with dateName, so dateName must
                // be formatted exactly like these labels.
                TravelListItemRadioButton(
                    name,
                    null,
                    name == dateName,
                    TravelListItemClickBehaviour.Container {
                        // A tap on an item other than the one matching dateName reports the period
                        // and dismisses with true. Otherwise the sheet closes with false.
                        if (name != dateName) {
                            selectedId.intValue = id
                            onResult(period, name)
                            onDismiss(true)
                        } else {
                            onDismiss(false)
                        }
                    },
                    Modifier.testTag("reservationDateRangeItemRadioButton$id"),
                    dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2)
                )
            }
        }
    }
}

@Composable
fun ReservationListChooseDateRangeScreenPreView() {
    TravelTheme { }
}

/**
 * Callers compare this label with the list labels by plain string equality, so both must format
 * years the same way.
 */
@Composable
fun PastPeriod.getDisplayYear(): String {
    val year = Year.now().value
    return when (this) {
        PastPeriod.CurrentYear -> stringResource(id = R.string.reservation_year_range_current_year)
        else -> stringResource(id = R.string.reservation_year_range_past_name)
            .replace("NumberOfYear" to (year - yearOffset))
    }
}
