/*
 * Renders a scrolling range-selection calendar in Compose: a sticky header with weekday labels, an
 * optional member-discount row and a dismissible error banner, followed by one month block per
 * list item counted from today's month. Each month block looks up its vacancy state, flattens
 * every loaded month into one per-date availability map, and passes taps to
 * getSelectedStartEndEnd, which turns the current start, end and tapped date into a new selection,
 * a clamped end or an error. The caller owns the selection, so results only travel out through
 * onNewSelection and come back as new parameters. On first composition the list scrolls to the
 * selected start month, offset by the header height measured in the sticky header.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import kotlinx.collections.immutable.persistentListOf
import android.icu.util.Calendar as IcuCalendar
import android.icu.util.GregorianCalendar
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.extension.getMonthApiFormat
import jp.co.valvilio.travel.andro.common.extension.toYearMonth
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarField
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenYSymbolAtStart
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.math.abs

/**
 * Stay limit passed as maxDaysForStay by the previews below.
 */
private const val TEST_MAX_DAYS_FOR_STAY = 10

/**
 * Fixed "today" for the previews, so their output does not depend on the device clock.
 */
private val testDate = CalendarDate(year = 1989, month = 5, day = 1, calendarType = CalendarType.GREGORIAN)

/**
 * Calendar is a lazy column which displays a list of months starting from the current month.
 *
 * @param selectedStartDate Start date of the date range selection.
 * @param selectedEndDate End date of the date range selection.
 * @param calendarType Type of calendar; see [CalendarType] for possible values.
 * @param monthStates For each visible month, a state which defines what content is shown for each
 * date cell.
 *
 * @param onNewMonthDisplayed Callback to inform the client the month shown is updated; client might
 * need to trigger a data retrieval regarding the vacant availability.
 * @param onNewSelection Callback to inform the client there is a new date selection made.
 * @param locale Specify which locale will be used for the calendar content(e.g. calendar header).
 * @param weekDays Whether to show the day of the week.
 * @param customTodayDate Custom date displayed as today, for test purposes.
 * @param errorBannerText: Error text shown in a banner below the weekday header.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun Calendar(
    modifier: Modifier = Modifier,
    selectedStartDate: CalendarDate? = null,
    selectedEndDate: CalendarDate? = null,
    calendarType: CalendarType = CalendarType.GREGORIAN,
    monthStates: ImmutableMap<YearMonth, VacantState>? = null,
    onNewMonthDisplayed: ((YearMonth) -> Unit)? = null,
    maxRange: Int? = null,
    onNewSelection: ((DateSelectionResult?) -> Unit)? = null,
    locale: Locale = Locale.getDefault(),
    holidayList: ImmutableList<LocalDate>? = null,
    weekDays: DayOfWeekDisplay? = DayOfWeekDisplay.LocaleSource(),
    customTodayDate: CalendarDate? = null,
    maxDaysForStay: Int = 100,
    firstInvalidDateExclusive: CalendarDate? = null,
    errorBannerText: String? = null,
    memberRankEmblem: MemberRankEmblem? = null,
    memberDiscountText: String? = null,
) {
    // Shared by the per-month visibility check and the initial scroll effect at the end of this
    // function.
    val listState = rememberLazyListState()
    // Holds the API-format strings of every month whose days have been walked by the month items
    // below.
    val months = remember { mutableStateOf(hashSetOf<String>()) }

    // Every month index in this function is counted from this date's month, so a custom today
    // shifts the whole list.
    val today = customTodayDate ?: CalendarDate(calendarType = CalendarType.GREGORIAN)

    // Error banner status
    var showBanner by rememberSaveable { mutableStateOf(true) }

    // At least 24 rows + distance from today date month to the last month of the year
    val visibleItems = remember { mutableIntStateOf(Month.entries.size - today.calendar[IcuCalendar.MONTH] + 24) }
    // Re-shows the banner whenever the error text changes to a non-null value, even if the user
    // closed an earlier message; a null text hides it.
    LaunchedEffect(key1 = errorBannerText) {
        showBanner = errorBannerText != null
    }
    // First cell date of the calendar
    val startDate = CalendarDate(
        month = today.month,
        year = today.year,
        day = 1,
        calendarType = calendarType,
    )
    // Header height in pixels, kept at 0 until the sticky header is laid out; the initial scroll
    // uses it as a negative offset so the target month is not hidden under the header.
    val headerHeight = remember { mutableIntStateOf(0) }

    // The sticky header is the list's first item, followed by visibleItems month items.
    LazyColumn(modifier = modifier.background(TravelTheme.colors.background), state = listState) {
        // show weekdays
        stickyHeader {
            // When weekDays is null the header is empty, so the discount row and error banner are
            // not shown and headerHeight stays 0.
            weekDays?.let {
                Column(
                    modifier = Modifier
                        .shadow(TravelTheme.shadow.low)
                        // only measure header if it's not already measured
                        .then(
                            if (headerHeight.intValue == 0) {
                                // Records the height from the first layout only; after that the
                                // plain Modifier is used so later layouts do not write the state
                                // again.
                                Modifier.onGloballyPositioned { layoutCoordinates ->
                                    headerHeight.intValue = layoutCoordinates.size.height
                                }
                            } else {
                                Modifier
                            },
                        ),
                ) {
                    // The discount row below reuses `it` for the discount text, which shadows the
                    // DayOfWeekDisplay used here.
                    WeekDayRow(dayOfWeekDisplay = it, modifier = Modifier.fillMaxWidth())
                    // show benefit only if text is not null
                    memberDiscountText?.let {
                        // Centred row with the optional rank emblem followed by the discount text.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(TravelTheme.colors.accentSecondaryContainer)
                                .padding(
                                    horizontal = TravelTheme.spacing.medium1,
                                    vertical = TravelTheme.spacing.small3,
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(
                                space = TravelTheme.spacing.small3,
                                alignment = Alignment.CenterHorizontally,
                            ),
                        ) {
                            // The emblem appears only when both the light and dark resources are
                            // set, so the non-null assertions below cannot fail.
                            if (memberRankEmblem?.iconResource != null &&
                                memberRankEmblem.darkIconResource != null
                            ) {
                                TravelIcon(
                                    if (isNightMode()) {
                                        memberRankEmblem.darkIconResource!!
                                    } else {
                                        memberRankEmblem.iconResource!!
                                    },
                                    tint = Color.Unspecified,
                                )
                            }

                            TravelText(
                                text = it,
                                color = TravelTheme.colors.onAccentContainer,
                                style = TravelTheme.typography.labelMedium,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // Separates the discount row from the banner or the first month.
                        TravelDivider()
                    }
                    // showBanner alone is not enough because it starts as true before the
                    // text-keyed effect above has run.
                    if (errorBannerText != null && showBanner) {
                        TravelNotificationBannerError(
                            text = errorBannerText,
                            style = BannerStyle.FullWidth,
                            isShowCloseButton = true,
                            onClick = {
                                showBanner = false
                            },
                        )
                    }
                }
            }
        }
        // Index 0 is today's month; item n shows the month n months later.
        items(visibleItems.intValue) { index ->
            // The first date of the month shown by this item
            val firstDate = startDate.plus(index, CalendarField.MONTH)
            // The last date of the month shown by this item
            val lastDate = firstDate.plus(1, CalendarField.MONTH).plus(-1, CalendarField.DAY)
            // The date fields passed here are overwritten straight away by the time assignments
            // below; these two calendars serve as a day cursor and an end bound for this month.
            val monthBefore = GregorianCalendar(
                today.calendar[IcuCalendar.YEAR],
                today.calendar[IcuCalendar.MONTH],
                today.calendar[IcuCalendar.DAY_OF_MONTH],
            )
            val monthAfter: IcuCalendar = GregorianCalendar(
                today.calendar[IcuCalendar.YEAR],
                today.calendar[IcuCalendar.MONTH],
                today.calendar[IcuCalendar.DAY_OF_MONTH],
            )
            // Cursor starts on the first day of the month and the bound is its last day.
            monthBefore.time = firstDate.calendar.time
            monthAfter.time = lastDate.calendar.time
            // derivedStateOf makes the effect below restart only when the first visible index
            // actually changes, not on every scroll pixel.
            val firstVisibleIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
            // Check if the current month is displayed on the screen
            LaunchedEffect(key1 = firstVisibleIndex) {
                // Only the item whose own index matches the list's first visible index reports its
                // month, so one callback is sent per change of that index, and only for composed
                // items.
                if (index == firstVisibleIndex) {
                    onNewMonthDisplayed?.invoke(monthBefore.toYearMonth())
                }
            }
            // Walks the cursor one day at a time up to the last day of the month, recording each
            // day's month; when the loop ends the cursor is on that last day.
            while (monthBefore < monthAfter) {
                monthBefore.add(IcuCalendar.DAY_OF_MONTH, 1)
                val monthString = monthBefore.getMonthApiFormat()
                // Record the month only if not recorded already
                if (!months.value.contains(monthString)) {
                    // Builds a new set instead of adding in place, so the state holder receives a
                    // different object on each assignment.
                    months.value = hashSetOf(monthString).apply { addAll(months.value) }
                }
            }
            // Vacancy state of this month
            val state = monthStates?.get(monthBefore.toYearMonth())
            // Merges the rooms of every Loaded month, not only this one, into a date-keyed map
            // with prices formatted as yen, so a range can be checked across month borders; a date
            // seen twice keeps its later entry. Null when monthStates is null.
            val dataMap = monthStates?.values
                ?.filterIsInstance<
                    VacantState
                    .Loaded,
                    >()
                ?.flatMap(
                    VacantState.Loaded::dateRooms,
                )
                ?.associate {
                    Pair(
                        it.accommodationDate,
                        AvailabilityData(
                            it.availableRooms,
                            it.price.format(
                                YenYSymbolAtStart,
                            ),
                            it.beforePrice?.format(
                                YenYSymbolAtStart,
                            ),
                        ),
                    )
                }
                ?.toImmutableMap()
            // Each month block is followed by a fixed 32 dp gap.
            Column {
                // The month is treated as an availability calendar whenever monthStates is given,
                // even if this month has no entry; today is passed as the raw custom date, which
                // can be null.
                CalendarMonth(
                    calendarDate = firstDate,
                    isAvailableDateCalendar = monthStates != null,
                    leftLimitSelectedDate = selectedStartDate,
                    rightLimitSelectedDate = selectedEndDate,
                    availabilityData = state,
                    onDateTap = {
                        val result = getSelectedStartEndEnd(
                            selectedStartDate,
                            selectedEndDate,
                            it,
                            maxRange,
                            dataMap = dataMap,
                        )
                        onNewSelection?.invoke(result)
                    },
                    locale = locale,
                    today = customTodayDate,
                    holidayList = holidayList,
                    maxStayDays = maxDaysForStay,
                    maxDate = firstInvalidDateExclusive,
                )
                // Fixed 32 dp gap after each month.
                Spacer(Modifier.size(32.dp))
            }
        }
    }

    // Keyed on Unit, so it runs once when the calendar enters composition; later changes to the
    // selection do not scroll the list again.
    LaunchedEffect(Unit) {
        // Only a start date with both year and month set triggers the initial scroll.
        if (selectedStartDate?.month != null && selectedStartDate.year !=
            null
        ) {
            // ICU months are 0-based, so 1 is added to get a 1-based YearMonth for today.
            val date = YearMonth.of(today.calendar[IcuCalendar.YEAR], today.calendar[IcuCalendar.MONTH] + 1)

            // each year of difference adds 12 positions
            val months = if (abs(selectedStartDate.year!! - date.year) >
                0
            ) {
                // Example: today March 2024, start January 2025: |2025 − 2024| × 12 + 1 = 13.
                abs(selectedStartDate.year!! - date.year) * 12 + selectedStartDate.month!!
            } else {
                selectedStartDate.month!!
            }

            // Continuing the example: 13 − 3 + 2 = 12 is the list position scrolled to; for the
            // previews (today May 1989, start in May) it is 5 − 5 + 2 = 2.
            val position = months - date.monthValue + 2

            listState.scrollToItem(index = position, scrollOffset = -(headerHeight.value))
        }
    }
}

/**
 * Preview with only a start date, five days after the fixed today.
 */
@Preview(showBackground = false)
@Composable
@Suppress("LongMethod", "MagicNumber")
fun CalendarWithOnlyStartDatePreview() {
    val startDate = testDate.plus(5, CalendarField.DAY)
    TravelTheme {
        Calendar(
            selectedStartDate = startDate,
            calendarType = CalendarType.GREGORIAN,
            customTodayDate = testDate,
            holidayList = persistentListOf(),
            maxDaysForStay = TEST_MAX_DAYS_FOR_STAY,
        )
    }
}

/**
 * Preview with a start date and an end date four nights later.
 */
@Preview(showBackground = false)
@Composable
@Suppress("LongMethod", "MagicNumber")
fun CalendarWithStartAndEndDatePreview() {
    val startDate = testDate.plus(5, CalendarField.DAY)
    val endDate = testDate.plus(9, CalendarField.DAY)
    TravelTheme {
        Calendar(
            selectedStartDate = startDate,
            selectedEndDate = endDate,
            calendarType = CalendarType.GREGORIAN,
            customTodayDate = testDate,
            holidayList = persistentListOf(),
            maxDaysForStay = TEST_MAX_DAYS_FOR_STAY,
        )
    }
}

/**
 * Preview with no selection.
 */
@Preview(showBackground = false)
@Composable
@Suppress("LongMethod", "MagicNumber")
private fun DefaultCalendarPreview() {
    TravelTheme {
        Calendar(
            calendarType = CalendarType.GREGORIAN,
            customTodayDate = testDate,
            holidayList = persistentListOf(),
            maxDaysForStay = TEST_MAX_DAYS_FOR_STAY,
        )
    }
}

/**
 * Preview of the weekday header on its own, using the locale-based first day.
 */
@Composable
@Preview
private fun WeekDayRowPreview() {
    TravelTheme {
        WeekDayRow(dayOfWeekDisplay = DayOfWeekDisplay.LocaleSource())
    }
}

/**
 * A row showing the days of the week, starting from the first day given by [dayOfWeekDisplay].
 *
 * @param dayOfWeekDisplay Which weekdays will be displayed as weekday labels.
 */
@Composable
private fun WeekDayRow(
    dayOfWeekDisplay: DayOfWeekDisplay,
    modifier: Modifier = Modifier,
    color: Color = DefaultCellDefaults.defaultCellColors().cellDefaultTextColor,
    saturdayColor: Color = DefaultCellDefaults.defaultCellColors().cellSaturdayTextColor,
    sundayColor: Color = DefaultCellDefaults.defaultCellColors().cellSundayTextColor,
) {
    // Computed once by remember without keys, so a later change of dayOfWeekDisplay does not
    // reorder the row.
    val daysOfWeek by remember {
        val firstDayOfWeek = when (dayOfWeekDisplay) {
            is DayOfWeekDisplay.Custom -> {
                dayOfWeekDisplay.firstDay
            }

            is DayOfWeekDisplay.LocaleSource -> {
                WeekFields.of(dayOfWeekDisplay.locale).firstDayOfWeek
            }
        }

        // DayOfWeek values run from 1 (Monday) to 7 (Sunday); this wraps 7 to 1. Example: first
        // day Sunday gives i = 1, and the loop adds Monday to Saturday, stopping when i returns to
        // 7.
        var i = if (firstDayOfWeek.value == 7) 1 else firstDayOfWeek.value + 1
        val set: MutableSet<DayOfWeek> = mutableSetOf()
        while (firstDayOfWeek.value != i) {
            set.add(DayOfWeek.of(i))
            i = if (i == 7) 1 else i + 1
        }
        // The first day is put in front of the other six; insertion order is kept by both sets, so
        // the list keeps calendar order from that day.
        mutableStateOf((setOf(firstDayOfWeek) + set).toImmutableList())
    }

    Row(
        modifier = modifier.background(TravelTheme.colors.canvasLow),
    ) {
        daysOfWeek.forEach {
            val textColor = when (it) {
                DayOfWeek.SUNDAY -> sundayColor
                DayOfWeek.SATURDAY -> saturdayColor
                else -> color
            }
            // Labels use the text style and locale carried by the display option, and each one
            // takes an equal share of the row's width.
            TravelText(
                text = it.getDisplayName(dayOfWeekDisplay.textStyle, dayOfWeekDisplay.locale),
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .weight(1f, fill = true)
                    .wrapContentWidth(),
                color = textColor,
                style = TravelTheme.typography.bodySmall,
                maxLines = 1,
            )
        }
    }
}

/**
 * Resolves a tap into a new selection: it first decides which date is the start and whether the
 * tap becomes the end, then rejects starts with no data or no rooms, and finally checks the end
 * against the maximum range and the first night without availability. A null result means the tap
 * does not produce a selection; the second result argument holds the tapped date only when it
 * became the end.
 */
private fun getSelectedStartEndEnd(
    currentStartDate: CalendarDate?,
    currentEndDate: CalendarDate?,
    dateClicked: CalendarDate,
    maxRange: Int?,
    dataMap: Map<String, AvailabilityData>?,
): DateSelectionResult? {
    var clickedDateBecomesEndDate = false
    var endDate = currentEndDate
    val startDate: CalendarDate
    // With no start, or a tap on the start itself, the tap becomes the start and the current end
    // is kept.
    if (currentStartDate != null && currentStartDate.calendar != dateClicked.calendar) {
        // A tap on or after the start completes the range; a tap before it, or any tap when an end
        // already exists, restarts the selection from the tap.
        if (endDate == null &&
            dateClicked.calendar.timeInMillis >= currentStartDate.calendar.timeInMillis
        ) {
            startDate = currentStartDate
            endDate = dateClicked
            clickedDateBecomesEndDate = true
        } else {
            startDate = dateClicked
            endDate = null
        }
    } else {
        startDate = dateClicked
    }
    return when {
        // With availability data, a start missing from the map or with zero rooms yields null.
        dataMap != null && dataMap[startDate.gregorianDateApiFormat] == null -> {
            null
        }

        dataMap?.get(startDate.gregorianDateApiFormat)?.availableRooms == 0 -> {
            null
        }

        // A start alone is returned without any range checks.
        endDate == null -> {
            DateSelectionResult(startDate, null, startDate, null, null)
        }

        else -> {
            val minnight = startDate.copy()
            // Without maxRange, a 10000-day limit is used.
            val edrValue = maxRange ?: 10000
            // Exclusive end limit: start + range + 1 day. Example: start on the 10th with maxRange
            // 3 gives the 14th.
            val startPlusMaxDuration = startDate.plus(edrValue, CalendarField.DAY).plus(1, CalendarField.DAY)
            var startPlusNoAvailability: CalendarDate? = null
            var nightsWithNoAvailability: CalendarDate? = null
            if (dataMap != null) {
                // Scans forward from the night after the start until a date is missing from the
                // map or has zero rooms; the map is finite, so a missing date is always reached.
                var i = 1
                while (startPlusNoAvailability == null && nightsWithNoAvailability == null) {
                    val day = minnight.plus(i, CalendarField.DAY).gregorianDateApiFormat
                    if (dataMap[day] == null) {
                        startPlusNoAvailability = minnight.plus(i, CalendarField.DAY)
                    } else if (dataMap[day]?.availableRooms == 0) {
                        nightsWithNoAvailability = minnight.plus(i, CalendarField.DAY)
                    }
                    i++
                }
            } else {
                // Without data, the no-availability date is placed one day after the range limit,
                // so only the range check can trigger.
                nightsWithNoAvailability = startPlusMaxDuration.plus(1, CalendarField.DAY)
            }

            // Otherwise the day after the first date without vacancy
            if (startPlusNoAvailability == null) {
                // After a zero-room night the limit is one day later. Example: start on the 10th,
                // zero rooms on the 12th, limit is the 13th.
                startPlusNoAvailability = nightsWithNoAvailability?.plus(1, CalendarField.DAY)
            }

            val selectedEndDate = startPlusNoAvailability!!

            when {
                // The end is kept as is only if it lies before both limits. Example: start on the
                // 10th, maxRange 3, no data: limits are the 14th and 16th, so an end on the 13th
                // is accepted.
                endDate.calendar.timeInMillis < startPlusMaxDuration.calendar.timeInMillis &&
                    endDate.calendar.timeInMillis < selectedEndDate.calendar.timeInMillis -> {
                    DateSelectionResult(
                        startDate,
                        if (clickedDateBecomesEndDate) dateClicked else null,
                        startDate,
                        endDate,
                        null,
                    )
                }

                // In that example an end on the 14th falls here and is clamped to the 13th with
                // the too-long-range error.
                startPlusMaxDuration.calendar.timeInMillis < selectedEndDate.calendar.timeInMillis -> {
                    DateSelectionResult(
                        startDate,
                        if (clickedDateBecomesEndDate) dateClicked else null,
                        startDate,
                        startPlusMaxDuration.plus(-1, CalendarField.DAY),
                        CalendarError.ERROR_TOO_LONG_RANGE,
                    )
                }

                else -> {
                    // Otherwise the end becomes the availability limit with the no-availability
                    // error; in the zero-room example a tap on the 15th gives an end on the 13th.
                    DateSelectionResult(
                        startDate,
                        if (clickedDateBecomesEndDate) dateClicked else null,
                        startDate,
                        selectedEndDate,
                        CalendarError.ERROR_NO_AVAILABILITY_IN_MIDDLE,
                    )
                }
            }
        }
    }
}
