/*
 * Creates, stores in AppInfo, and starts a named trace when performance exists.
 */
package app.review.ui2

import app.sheet.AppInfo

suspend fun TraceStartCoroutine() {
    AppInfo.performance?.let {
        val trace = it.newTrace("ProviderDetailReviewSectionOldUI")
        AppInfo.trace = trace
        trace?.start()
    }
}
