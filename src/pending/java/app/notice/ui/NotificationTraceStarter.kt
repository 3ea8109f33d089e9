package app.notice.ui

import performance.AppInfo
import we.E_2

/**
 * With no firebasePerformance, nothing starts and currentTrace keeps its old value.
 */
fun E_2.NotificationTraceStarter(){
    AppInfo.firebasePerformance?.let {
        val trace = it.newTrace("NotificationScreenUI")
        // Stored before starting, so currentTrace is set even if the trace comes back null.
        AppInfo.currentTrace = trace
        trace?.start()
    }
}
