package app.info

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Process-wide app facts: the version HomeViewModel sets at start, the messaging token, the performance
 * instance OneAppApplication sets in onCreate, and the trace of the screen being shown.
 */
object AppInfo {
    @JvmField
    var versionName: String = ""

    @JvmField
    var versionCode: Int = 0

    /** The messaging token, once the request at start has answered (developer options show it). */
    @JvmField
    var fcmToken: String = ""

    @JvmField
    var performance: FirebasePerformance? = null

    /** The running screen trace (the provider detail screen starts one when it is shown). */
    @JvmField
    var trace: Trace? = null
}
