/*
 * Draws one month of a date-picking grid in Jetpack Compose, plus previews that feed it the
 * current date in Gregorian, Islamic and Japanese ICU calendars. CalendarMonth clones the month's
 * calendar, sets it to the first day, then walks the days in order, emitting one Row per week. For
 * each day it works out selection, range position, cell state, availability data and day type, and
 * hands them to CalendarCell. Taps go through a local onCellClick, which forwards only enabled
 * cells to onDateTap. Holiday lookup turns the CalendarDate's fields into a LocalDate through
 * isDateInHolidayList.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import android.icu.util.Calendar
import android.icu.util.GregorianCalendar
import android.icu.util.IslamicCalendar
import android.icu.util.JapaneseCalendar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDateFormat
import jp.co.valvilio.travel.andro.common.utils.date.CalendarField
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.common.utils.date.DateRoom
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenYSymbolAtStart
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun DefaultCalendarCurrentMonthGregorianPreview() {
    // Calendar.MONTH is zero-based and goes unchanged into CalendarDate; isDateInHolidayList adds
    // 1 when it builds a LocalDate, so the same zero-based convention holds throughout.
    val currentDate = GregorianCalendar().apply {
        time = Date()
    }
    // Holidays are given as offsets from the device's current date, so the minus-5 and plus-18
    // entries can fall outside the month that is shown.
    val launchDate = LocalDate.now()

    TravelTheme {
        TravelSurface {
            CalendarMonth(
                calendarDate = CalendarDate(
                    currentDate.get(Calendar.ERA),
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH),
                    CalendarType.GREGORIAN
                ),
                isAvailableDateCalendar = false,
                modifier = Modifier.fillMaxWidth(),
                holidayList = persistentListOf(
                    launchDate.minusDays(5),
                    launchDate.plusDays(2),
                    launchDate.plusDays(18)
                ),
            )
        }
    }
}

@Composable
internal fun DefaultCalendarCurrentMonthIslamicPreview() {
    // The ERA, YEAR, MONTH and DAY_OF_MONTH values here are Islamic calendar fields, while the
    // holiday list is still made of LocalDate values.
    val currentDate = IslamicCalendar().apply {
        time = Date()
    }
    val launchDate = LocalDate.now()

    TravelTheme {
        TravelSurface {
            CalendarMonth(
                calendarDate = CalendarDate(
                    currentDate.get(Calendar.ERA),
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH),
                    CalendarType.ISLAMIC_TABULAR_FRIDAY_ORIGIN
                ),
                isAvailableDateCalendar = false,
                modifier = Modifier.fillMaxWidth(),
                holidayList = persistentListOf(
                    launchDate.minusDays(5),
                    launchDate.plusDays(2),
                    launchDate.plusDays(18)
                ),
            )
        }
    }
}

@Composable
internal fun DefaultCalendarCurrentMonthJapanesePreview() {
    // In the Japanese calendar, ERA picks the era and YEAR counts years within that era, so both
    // are needed to identify the month.
    val currentDate = JapaneseCalendar().apply {
        time = Date()
    }
    val launchDate = LocalDate.now()

    TravelTheme {
        TravelSurface {
            CalendarMonth(
                calendarDate = CalendarDate(
                    currentDate.get(Calendar.ERA),
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH),
                    CalendarType.JAPANESE
                ),
                isAvailableDateCalendar = false,
                modifier = Modifier.fillMaxWidth(),
                holidayList = persistentListOf(
                    launchDate.minusDays(5),
                    launchDate.plusDays(2),
                    launchDate.plusDays(18)
                ),
            )
        }
    }
}

@Composable
internal fun AvailabilityCalendarCurrentMonthGregorianPreview() {
    val currentDate = GregorianCalendar().apply {
        time = Date()
    }

    val launchDate = LocalDate.now()
    // Strings use the yyyy-MM-dd shape, with the zero-based month shifted by one. The calendar
    // moves -1, -1, +3, +1 and -2 days, for example D, D-1, D-2, D+1, D+2, and ends back on D.
    // That is why the CalendarDate below reads today's fields.
    val today = "${currentDate[Calendar.YEAR]}-" +
            "${String.format("%02d", currentDate[Calendar.MONTH] + 1)}-" +
            String.format("%02d", currentDate[Calendar.DAY_OF_MONTH])
    currentDate.add(Calendar.DATE, -1)
    val yesterday = "${currentDate[Calendar.YEAR]}-" +
            "${String.format("%02d", currentDate[Calendar.MONTH] + 1)}-" +
            String.format("%02d", currentDate[Calendar.DAY_OF_MONTH])
    currentDate.add(Calendar.DATE, -1)
    val twoDaysAgo = "${currentDate[Calendar.YEAR]}-" +
            "${String.format("%02d", currentDate[Calendar.MONTH] + 1)}-" +
            String.format("%02d", currentDate[Calendar.DAY_OF_MONTH])
    currentDate.add(Calendar.DATE, 3)
    val tomorrow = "${currentDate[Calendar.YEAR]}-" +
            "${String.format("%02d", currentDate[Calendar.MONTH] + 1)}-" +
            String.format("%02d", currentDate[Calendar.DAY_OF_MONTH])
    currentDate.add(Calendar.DATE, 1)
    val dayAfterTomorrow = "${currentDate[Calendar.YEAR]}-" +
            "${String.format("%02d", currentDate[Calendar.MONTH] + 1)}-" +
            String.format("%02d", currentDate[Calendar.DAY_OF_MONTH])
    currentDate.add(Calendar.DATE, -2)

    // Every entry uses today's date. CalendarMonth matches entries with find, so only the first
    // one (7 rooms, 9100 reduced from 10100) reaches today's cell, and other days get no
    // availability data.
    val availabilityData = VacantState.Loaded(
        dateRooms = listOf(
            DateRoom(
                accommodationDate = today,
                availableRooms = 7,
                price = Money(9100.00, "JPY"),
                beforePrice = Money(10100.00, "JPY"),
            ),
            DateRoom(
                accommodationDate = today,
                availableRooms = 3,
                price = Money(7200.00, "JPY"),
                beforePrice = Money(9100.00, "JPY"),
            ),
            DateRoom(
                accommodationDate = today,
                availableRooms = 0,
                price = Money(9100.00, "JPY"),
                beforePrice = null,
            ),
            DateRoom(
                accommodationDate = today,
                availableRooms = 3,
                price = Money(7200.00, "JPY"),
                beforePrice = Money(9100.00, "JPY"),
            ),
            DateRoom(
                accommodationDate = today,
                availableRooms = 0,
                price = Money(9100.00, "JPY"),
                beforePrice = null,
            ),
        ),
    )

    TravelTheme {
        TravelSurface {
            // No today argument is passed, so CalendarMonth builds its own reference date from the
            // calendar type alone.
            CalendarMonth(
                calendarDate = CalendarDate(
                    currentDate.get(Calendar.ERA),
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH),
                    CalendarType.GREGORIAN
                ),
                isAvailableDateCalendar = true,
                modifier = Modifier.fillMaxWidth(),
                availabilityData = availabilityData,
                holidayList = persistentListOf(
                    launchDate.minusDays(5),
                    launchDate.plusDays(2),
                    launchDate.plusDays(10),
                    launchDate.plusDays(18)
                ),
            )
        }
    }
}

/**
 * leftLimitSelectedDate and rightLimitSelectedDate bound the chosen range. maxStayDays caps how
 * far past the left limit a date stays tappable. maxDate marks later days invalid only while no
 * right limit is set. availabilityData is only read when isAvailableDateCalendar is true.
 */
@Composable
internal fun CalendarMonth(
    calendarDate: CalendarDate,
    isAvailableDateCalendar: Boolean,
    modifier: Modifier = Modifier,
    leftLimitSelectedDate: CalendarDate? = null,
    rightLimitSelectedDate: CalendarDate? = null,
    availabilityData: VacantState? = null,
    onDateTap: ((CalendarDate) -> Unit)? = null,
    locale: Locale = Locale.getDefault(),
    today: CalendarDate? = null,
    holidayList: ImmutableList<LocalDate>? = null,
    maxStayDays: Int = 100,
    maxDate: CalendarDate? = null
) {
    // Cloning keeps the caller's calendar untouched, because cal is set to the first day here and
    // then overwritten with each day of the month inside the loop.
    val cal = (calendarDate.calendar.clone() as Calendar).apply {
        set(Calendar.DATE, 1)
    }
    // todayCal is the lower bound for enabled cells and the reference for the today marker.
    val todayCal = today?.calendar
        ?: CalendarDate(calendarType = calendarDate.calendarType).calendar

    // java.time numbers Monday as 1, android.icu.util.Calendar numbers Sunday as 1
    val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek.value.let {
        // For example, Monday (java.time 1) becomes 2, and Sunday (java.time 7) becomes 1.
        if (it == 7) 1 else it + 1
    }
    val lastDayOfMonth = cal.getActualMaximum(Calendar.DATE)
    // Gives the 1-based column of the month's first day. With a Sunday start (1) and a month
    // beginning on Wednesday (4), (4-1).mod(7)+1 = 4, which leaves three empty columns. With a
    // Monday start (2) and a month beginning on Sunday (1), (1-2).mod(7) is 6, because Kotlin's
    // mod stays non-negative, so the day lands in column 7.
    val dayOfWeekNumberOffset = (cal[Calendar.DAY_OF_WEEK] - firstDayOfWeek).mod(7) + 1

    // Only Enabled cells reach onDateTap. Disabled, Loading and Invalid taps are ignored, and a
    // null onDateTap ignores every tap.
    fun onCellClick(
        cellState: CellState,
        date: CalendarDate
    ) {
        when (cellState) {
            is CellState.Disabled -> {
            }

            is CellState.Enabled -> {
                onDateTap?.invoke(date)
            }

            is CellState.Loading -> {
            }

            is CellState.Invalid -> {}
        }
    }

    val leftLimitCalendar = leftLimitSelectedDate?.calendar
    val rightLimitCalendar = rightLimitSelectedDate?.calendar
    // Used for per-day test tags, which are always built from the Gregorian equivalent of the day.
    val dateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")

    Column(
        modifier = modifier,
    ) {
        // The header text and its test tag both come from the same ABBR_MONTH_YEAR formatting,
        // which is passed into the tag template through replaceOne.
        TravelText(
            text = calendarDate.format(
                CalendarDateFormat.ABBR_MONTH_YEAR,
                LocalContext.current
            ),
            modifier = Modifier.padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.small3
            ).testTag(
                "calendar{YearMonth}Text".replaceOne(
                    calendarDate.format(
                        CalendarDateFormat.ABBR_MONTH_YEAR,
                        LocalContext.current
                    )
                )
            ),
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
        )

        var dayOfWeekNumber = dayOfWeekNumberOffset
        var dayOfMonth = 1
        // Each pass of this loop emits one week Row, and the inner loop fills columns until column
        // 7 or the month's end. For example, a 31-day month starting in column 4 gives rows 1–4,
        // 5–11, 12–18, 19–25 and 26–31.
        while (dayOfMonth <= lastDayOfMonth) {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                // Only the first row starts at the offset column; every later row starts at column
                // 1.
                var dayOfWeekInRow = if (dayOfMonth == 1) dayOfWeekNumberOffset else 1

                // leaves the days before the first of the month empty
                if (dayOfMonth == 1 && dayOfWeekInRow != 1) {
                    // Each cell has weight 1, so a spacer weighted by the number of empty columns
                    // keeps the first row aligned with the seven-column grid.
                    Spacer(modifier = Modifier.weight((dayOfWeekInRow - 1).toFloat()))
                }

                while (dayOfWeekInRow <= 7 && dayOfMonth <= lastDayOfMonth) {

                    // This must come first, because the millis comparisons, DAY_OF_WEEK, the
                    // Gregorian copy and the today check below all read the shared cal.
                    cal[Calendar.DATE] = dayOfMonth
                    // A Gregorian calendar at the same instant, so that test tags use a Gregorian
                    // date even for Islamic or Japanese months.
                    val gregorianCal = GregorianCalendar(cal.timeZone).apply { time = cal.time }
                    // A day counts as selected only when its millis exactly match one of the
                    // limits, so the time-of-day fields must match as well as the date.
                    val isSelected =
                        leftLimitCalendar != null && cal.timeInMillis == leftLimitCalendar.timeInMillis ||
                                rightLimitCalendar != null && cal.timeInMillis == rightLimitCalendar.timeInMillis
                    // Range status is worked out only when both limits exist. Until then every
                    // cell, including the left limit, is OutOfRange, and isSelected alone marks
                    // it. InRange is strictly between the limits. If both limits are the same
                    // instant, neither limit branch matches and the cell is OutOfRange.
                    val rangeStatus = if (leftLimitSelectedDate == null || rightLimitSelectedDate == null) {
                        RangeStatus.OutOfRange
                    } else {
                        val status: RangeStatus = if (
                            (leftLimitCalendar?.timeInMillis ?: Long.MAX_VALUE) < cal.timeInMillis &&
                            (rightLimitCalendar?.timeInMillis ?: Long.MIN_VALUE) > cal.timeInMillis
                        ) {
                            RangeStatus.InRange
                        } else if (leftLimitCalendar != null && leftLimitCalendar.timeInMillis == cal.timeInMillis &&
                            (rightLimitCalendar == null || rightLimitCalendar.timeInMillis != cal.timeInMillis)
                        ) {
                            RangeStatus.LeftLimit
                        } else if (rightLimitCalendar != null && rightLimitCalendar.timeInMillis == cal.timeInMillis &&
                            (leftLimitCalendar == null || leftLimitCalendar.timeInMillis != cal.timeInMillis)
                        ) {
                            RangeStatus.RightLimit
                        } else {
                            RangeStatus.OutOfRange
                        }
                        status
                    }

                    // need to copy the object again so that updating the day of month does not ruin the original object
                    val currentCalendarDate =
                        calendarDate.copy(day = dayOfMonth)

                    // Uses >=, so today itself counts as after today and can be enabled.
                    val isAfterToday =
                        cal.timeInMillis >= todayCal.timeInMillis

                    // The cap is leftLimit + maxStayDays, and after is strict. With maxStayDays
                    // 100, the day 99 days after the left limit is selectable and the day 100 days
                    // after is not. When there is no left limit this is true.
                    val isStayDurationSelectable =
                        leftLimitSelectedDate
                            ?.plus(maxStayDays, CalendarField.DAY)
                            ?.calendar
                            ?.after(currentCalendarDate.calendar) ?: true

                    // Once both limits are set, the stay-length cap no longer disables cells, so
                    // any future day can be tapped to start a new choice.
                    val isRangeSelected = leftLimitSelectedDate != null && rightLimitSelectedDate != null

                    val isAfterMaxDate = if (maxDate != null) {
                        currentCalendarDate.calendar.after(maxDate.calendar)
                    } else {
                        false
                    }
                    // Days past maxDate are invalid only while the right limit is still unchosen.
                    val isInvalid = isAfterMaxDate && rightLimitSelectedDate == null

                    val isAvailabilityLoaded =
                        availabilityData is VacantState.Loaded
                    // Rooms are matched by comparing accommodationDate with the day's
                    // gregorianDateApiFormat string. With duplicate dates the first entry wins.
                    // Prices are formatted with the yen symbol at the start.
                    val availabilityDataFiltered = when (availabilityData) {
                        is VacantState.Loaded -> {
                            availabilityData.dateRooms.find {
                                it.accommodationDate == currentCalendarDate.gregorianDateApiFormat
                            }?.let { room ->
                                AvailabilityData(
                                    availableRooms = room.availableRooms,
                                    price = room.price.format(YenYSymbolAtStart),
                                    beforePrice = room.beforePrice?.format(YenYSymbolAtStart)
                                )
                            }
                        }

                        VacantState.Loading,
                        null -> {
                            null
                        }
                    }

                    // Order matters here. Loading data overrides everything, then Invalid, then
                    // Enabled. Enabled needs loaded data but not a matching room entry. The last
                    // branch covers future days when no data is given: with availabilityData null
                    // and tomorrow's date, the Enabled check fails (not loaded) and the Disabled
                    // check fails, so the cell shows Loading.
                    val cellState = if (isAvailableDateCalendar) {
                        if (availabilityData is VacantState.Loading) {
                            CellState.Loading(currentCalendarDate)
                        } else if (isInvalid) {
                            CellState.Invalid(
                                currentCalendarDate,
                                availabilityDataFiltered
                            )
                        } else if (isAfterToday && (isStayDurationSelectable || isRangeSelected) && isAvailabilityLoaded) {
                            CellState.Enabled(
                                currentCalendarDate,
                                availabilityDataFiltered
                            )
                        } else if (availabilityDataFiltered == null && isAvailabilityLoaded || !isAfterToday) {
                            CellState.Disabled(
                                currentCalendarDate
                            )
                        } else {
                            CellState.Loading(currentCalendarDate)
                        }
                    } else {
                        // Without availability, a cell is enabled by the same after-today and
                        // stay-length rules, with no availability data.
                        if (isAfterToday && (isStayDurationSelectable || isRangeSelected)) {
                            CellState.Enabled(currentCalendarDate, null)
                        } else {
                            CellState.Disabled(
                                currentCalendarDate
                            )
                        }
                    }

                    // A non-empty formatted beforePrice marks a discount, which picks the larger
                    // discount cell size.
                    val hasDiscount = if (isAvailableDateCalendar) {
                        !availabilityDataFiltered?.beforePrice.isNullOrEmpty()
                    } else {
                        false
                    }

                    val semantic =
                        Modifier.weight(1f).testTag(
                            "{YearMonthDate}DateLabel".replaceOne(
                                LocalDate.of(
                                    gregorianCal[Calendar.YEAR],
                                    gregorianCal[Calendar.MONTH] + 1,
                                    gregorianCal[Calendar.DAY_OF_MONTH]
                                ).format(
                                    dateFormatter
                                )
                            )
                        )
                    // Compares calendar fields instead of millis, so the time of day in todayCal
                    // or cal does not affect the today marker.
                    val isToday = todayCal[Calendar.ERA] == cal[Calendar.ERA] &&
                            todayCal[Calendar.YEAR] == cal[Calendar.YEAR] &&
                            todayCal[Calendar.MONTH] == cal[Calendar.MONTH] &&
                            todayCal[Calendar.DAY_OF_MONTH] == cal[Calendar.DAY_OF_MONTH]

                    // A null holidayList gives null here, which the next line treats as not a
                    // holiday.
                    val publicHolidays =
                        holidayList?.isDateInHolidayList(currentCalendarDate)

                    val isHoliday = publicHolidays == true
                    val isSaturday = cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    val isSunday = cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY

                    // A holiday on a weekend is styled as HOLIDAY, because it is checked first.
                    val dayType = when {
                        isHoliday -> DayType.HOLIDAY
                        isSaturday -> DayType.SATURDAY
                        isSunday -> DayType.SUNDAY
                        else -> DayType.WEEKDAY
                    }
                    val cellSize = if (hasDiscount) {
                        AvailabilityDefaults.sizeDiscount
                    } else {
                        AvailabilityDefaults.size
                    }
                    // Each cell gets weight 1 through semantic, matching the spacer weights used
                    // for the empty columns.
                    CalendarCell(
                        isAvailableDateCalendar = isAvailableDateCalendar,
                        onClick = {
                            onCellClick(
                                date = currentCalendarDate,
                                cellState = cellState
                            )
                        },
                        cellState = cellState,
                        modifier = semantic,
                        cellSize = cellSize,
                        availabilityData = availabilityDataFiltered,
                        rangeStatus = rangeStatus,
                        dayType = dayType,
                        isSelected = isSelected,
                        isToday = isToday,
                        dayInMonth = when (dayOfMonth) {
                            // Day 1 is FIRST and the month's last day is LAST, so a cell knows
                            // when it ends a range or month edge.
                            1 -> DayInMonth.FIRST
                            lastDayOfMonth -> DayInMonth.LAST
                            else -> DayInMonth.IN_THE_MIDDLE
                        }
                    )

                    dayOfWeekInRow += 1
                    dayOfWeekNumber += 1
                    // Keeps the counter in 1..7: 7+1=8 gives 1, and 6+1=7 gives 0, which becomes
                    // 7.
                    dayOfWeekNumber = dayOfWeekNumber.mod(7)
                    if (dayOfWeekNumber == 0) {
                        dayOfWeekNumber = 7
                    }
                    dayOfMonth += 1
                }
                // leaves the days after the last of the month empty
                if (dayOfWeekInRow <= 7) {
                    // After the inner loop, dayOfWeekInRow is the next free column. If the last
                    // day sits in column 3, then dayOfWeekInRow is 4 and the spacer takes weight 4
                    // for columns 4–7. A full row leaves 8, so no spacer is added.
                    Spacer(modifier = Modifier.weight((8 - dayOfWeekInRow).toFloat()))
                }
            }
            if (isAvailableDateCalendar) {
                // Extra vertical gap between weeks only in availability mode, where cells also
                // show room and price data.
                Spacer(modifier = Modifier.height(TravelTheme.spacing.small2))
            }
        }
    }
}

/**
 * Returns false for an empty list, for any null year, month or day, or when LocalDate.of throws
 * DateTimeException, such as day 31 in a 30-day Gregorian month. The CalendarDate numbers are read
 * directly as Gregorian values, with the zero-based month shifted by one. For example, year 2024,
 * month 0, day 5 becomes 2024-01-05, and that is compared with each holiday using isEqual.
 */
fun List<LocalDate>.isDateInHolidayList(date: CalendarDate): Boolean {
    if (isEmpty()) {
        return false
    }
    val year = date.year
        ?: return false
    val month = date.month
        ?: return false
    val day = date.day
        ?: return false

    return try {
        val localDate = LocalDate.of(
            year.toInt(),
            month.toInt() + 1,
            day.toInt()
        )
        this.isNotEmpty() && this.any {
            it.isEqual(localDate)
        }
    } catch (e: DateTimeException) {
        false
    }
}
