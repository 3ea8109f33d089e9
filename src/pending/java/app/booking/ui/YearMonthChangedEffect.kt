/*
 * Asks the view model to load the month currently held in currentYearMonth; the !! throws if it is
 * null.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import java.time.YearMonth

// 年月変更時に、現在の年月でVMのActionを呼び出す
internal suspend fun YearMonthChangedEffect(
    viewModel: VacancyCalendarViewModel,
    currentYearMonth: MutableState<YearMonth?>
) {
    viewModel.loadMonth(currentYearMonth.value!!)
}
