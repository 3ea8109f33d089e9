package app.setting.review

import app.info.AppInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the My Page screen performance trace.
 */
internal fun CoroutineScope.myPageTrace() {
    // When performance is null, no trace is made. Otherwise the new trace replaces AppInfo.trace
    // before it starts.
    AppInfo.performance?.let {
        val trace = it.newTrace("MyPageScreenUI")
        AppInfo.trace = trace
        trace.start()
    }
}
