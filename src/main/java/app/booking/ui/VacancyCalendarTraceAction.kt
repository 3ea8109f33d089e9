/*
 * Starts a performance trace named for the vacancy calendar screen and stores it in AppInfo.trace,
 * doing nothing when AppInfo.performance is null.
 */
package app.booking.ui

import app.info.AppInfo

// 空室カレンダー画面のトレースを開始
internal suspend fun VacancyCalendarTraceAction() {
    val traceName = "VacancyCalendarScreenUI"
    val firebasePerformance = AppInfo.performance
    if (firebasePerformance != null) {
        val trace = firebasePerformance.newTrace(traceName)
        AppInfo.trace = trace
        trace?.start()
    }
}
