/*
 * Draws one calendar day as an outer box carrying the range band and the click, with an inner
 * circle holding the day number. For vacancy calendars with data, rooms and price lines sit below
 * the circle. The day's text color comes from a fixed priority over selection, cell state and day
 * type, while the circle's fill and ring come from isSelected and isToday. Colors are read from
 * DefaultCellDefaults and AvailabilityDefaults on each composition.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import android.icu.util.Calendar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/*
 * One day of a calendar month (CalendarCellKt). The file is not in the tree; written from its
 * caller, CalendarMonth: the day number coloured by day type, the range background, a filled
 * circle when selected, a ring on today, and for vacancy calendars the rooms left and the price
 * (with the price before discount). Only Enabled cells take clicks.
 */
@Composable
internal fun CalendarCell(
    isAvailableDateCalendar: Boolean,
    onClick: () -> Unit,
    cellState: CellState,
    modifier: Modifier = Modifier,
    cellSize: DpSize = AvailabilityDefaults.size,
    availabilityData: AvailabilityData? = null,
    rangeStatus: RangeStatus = RangeStatus.OutOfRange,
    dayType: DayType = DayType.WEEKDAY,
    isSelected: Boolean = false,
    isToday: Boolean = false,
    dayInMonth: DayInMonth = DayInMonth.IN_THE_MIDDLE,
) {
    val colors = DefaultCellDefaults.defaultCellColors()
    val availabilityColors = AvailabilityDefaults.availabilityCellColors()
    val enabled = cellState is CellState.Enabled
    // The order decides ties: selection beats cell state, and cell state beats day type. So a
    // selected Sunday uses the selected color, a Loading holiday uses the disabled color, and an
    // unselected Invalid Saturday uses the invalid color.
    val dayTextColor = when {
        isSelected -> colors.cellSelectedTextColor
        cellState is CellState.Disabled || cellState is CellState.Loading -> colors.cellDisabledTextColor
        cellState is CellState.Invalid -> colors.cellInvalidTextColor
        dayType == DayType.SATURDAY -> colors.cellSaturdayTextColor
        dayType == DayType.SUNDAY -> colors.cellSundayTextColor
        dayType == DayType.HOLIDAY -> colors.cellHolidayTextColor
        else -> colors.cellDefaultTextColor
    }
    // Every status other than OutOfRange gets the same band. It is drawn on the outer box, so it
    // spans the full cell behind the circle.
    val rangeBackground = if (rangeStatus == RangeStatus.OutOfRange) Color.Transparent else colors.cellInRangeBackgroundColor
    // A disabled clickable still draws the cell but ignores taps, so Disabled, Loading and Invalid
    // days stay visible and inert.
    Box(
        modifier = modifier
            .background(rangeBackground)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            val circle = DefaultCellDefaults.cellShape
            // The circle is 14dp narrower than the cell; for example, a 48dp wide cell gives a
            // 34dp circle. The today ring is drawn only when the day is not selected, so a
            // selected today shows just the fill.
            Box(
                modifier = Modifier
                    .size(cellSize.width - 14.dp)
                    .clip(circle)
                    .background(if (isSelected) colors.cellSelectedInnerBackground else Color.Transparent, circle)
                    .then(if (isToday && !isSelected) Modifier.border(1.dp, colors.cellTodayBorderColor, circle) else Modifier),
                contentAlignment = Alignment.Center,
            ) {
                TravelText(
                    text = cellState.currentCalendarDate.calendar.get(Calendar.DAY_OF_MONTH).toString(),
                    color = dayTextColor,
                    style = TravelTheme.typography.bodyMedium,
                )
            }
            // Both the flag and the data are needed; otherwise the cell shows only the day number.
            if (isAvailableDateCalendar && availabilityData != null) {
                val invalid = cellState is CellState.Invalid
                // Any count above zero uses roomOverLowLimitColor; zero or less uses
                // roomNotAvailable.
                TravelText(
                    text = availabilityData.availableRooms.toString(),
                    color = if (availabilityData.availableRooms > 0) availabilityColors.roomOverLowLimitColor else availabilityColors.roomNotAvailable,
                    style = TravelTheme.typography.labelSmall,
                )
                // A null or empty before-price draws nothing, so no empty struck-through line
                // takes up space.
                availabilityData.beforePrice?.takeIf { it.isNotEmpty() }?.let {
                    TravelText(
                        text = it,
                        color = colors.cellBeforePriceTextColor,
                        style = TravelTheme.typography.labelSmall.copy(textDecoration = TextDecoration.LineThrough),
                    )
                }
                // Only Invalid changes the price color; Disabled and Loading cells keep the normal
                // price color.
                TravelText(
                    text = availabilityData.price,
                    color = if (invalid) colors.cellInvalidPriceTextColor else colors.cellPriceTextColor,
                    style = TravelTheme.typography.labelSmall,
                )
            }
        }
    }
}
