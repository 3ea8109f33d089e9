/*
 * When AppInfo.performance is set, creates a notification screen trace, stores it in AppInfo.trace
 * and starts it.
 */
package app.notice.ui

import app.info.AppInfo
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.NotificationTraceStarter(){
    AppInfo.performance?.let {
        val trace = it.newTrace("NotificationScreenUI")
        AppInfo.trace = trace
        trace?.start()
    }
}
