package app.review.ui2

import app.info.AppInfo
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope

// Starts the performance trace of the review section when Firebase Performance is available.
val startReviewSectionTrace: suspend CoroutineScope.() -> Unit = {
    val firebasePerformance: FirebasePerformance? = AppInfo.performance
    if (firebasePerformance != null) {
        // Each call creates a new trace and replaces whatever AppInfo.trace held before. Nothing
        // is created when FirebasePerformance is unavailable.
        AppInfo.trace = firebasePerformance.newTrace("ProviderDetailReviewSectionNewUI")
        // The trace is read back from the shared property, whose type allows null, so start() only
        // runs on a non-null value.
        val trace: Trace? = AppInfo.trace
        if (trace != null) {
            trace.start()
        }
    }
}
