package app.info

import com.google.firebase.perf.FirebasePerformance

/**
 * Process-wide app facts: the version HomeViewModel sets at start and the performance
 * instance OneAppApplication sets in onCreate.
 */
object AppInfo {
    @JvmField
    var versionName: String = ""

    @JvmField
    var versionCode: Int = 0

    @JvmField
    var performance: FirebasePerformance? = null
}
