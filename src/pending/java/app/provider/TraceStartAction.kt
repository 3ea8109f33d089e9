package app.provider

class TraceStartAction {
    suspend operator fun invoke() {
        // If firebasePerformance is null, no trace starts and any earlier trace stays stored.
        PerformanceTracer.firebasePerformance?.let {
            PerformanceTracer.trace = it.newTrace("ProviderDetailGallerySectionUI")
            PerformanceTracer.trace?.start()
        }
    }
}
