/*
 * Watches currentYearMonth as a snapshot flow and passes it with isActiveState through
 * ConvertingFlow and further stream wrappers. For each emitted value, it calls
 * YearMonthChangedEffect to load the month.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.flow.ConvertingFlow
import app.flow.SelectorLambda
import java.time.YearMonth

// 表示年月の変化を監視し、流れてきたらその年月のデータを取得
internal suspend fun VacancyCalendarCollectEffect(
    currentYearMonth: MutableState<YearMonth?>,
    isActiveState: androidx.compose.runtime.x1_2,
    viewModel: VacancyCalendarViewModel
) {
    val yearMonthFlow = snapshotFlow { currentYearMonth.value }
    val activeEvents = ze.x_2.m(ConvertingFlow(yearMonthFlow, isActiveState, 9))
    val selector = SelectorLambda(23)
    val collectedFlow = Ae.C_2(ze.w_2(selector, activeEvents, null), 0)

    // The emitted value is ignored; YearMonthChangedEffect rereads currentYearMonth and throws if
    // that state is null at that moment.
    ze.x_2.i(collectedFlow) { _: YearMonth? ->
        YearMonthChangedEffect(viewModel, currentYearMonth)
    }
}
