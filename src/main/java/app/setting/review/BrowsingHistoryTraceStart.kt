/*
 * Starts a new screen trace and stores it in AppInfo.trace, doing nothing when AppInfo.performance
 * is null.
 */
package app.setting.review

import app.info.AppInfo

suspend fun BrowsingHistoryTraceStart() {
    AppInfo.performance?.let {
        AppInfo.trace = it.newTrace("BrowsingHistoryScreenUI").apply {
            start()
        }
    }
}
