package app.provider

/** Stops the trace once monitoring has been set up. */
fun GlobalPerformanceMonitor.nullSafeStop() {
    // Skipped while performance is null, even if a trace exists.
    if (this.performance != null) {
        this.trace?.stop()
    }
}
