package app.setting.review

import app.bookmark.AppInfo

suspend fun BrowsingHistoryTraceStart() {
    // Without a Performance instance, no trace is created and screenTrace keeps its previous
    // value.
    AppInfo.firebasePerformance?.let {
        AppInfo.screenTrace = it.newTrace("BrowsingHistoryScreenUI").apply {
            start()
        }
    }
}
