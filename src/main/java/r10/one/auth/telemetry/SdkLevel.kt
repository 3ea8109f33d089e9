package r10.one.auth.telemetry

/**
 * Whether a span comes from a public high-level call or from one of its low-level steps.
 */
enum class SdkLevel {
    HIGH_LEVEL,
    LOW_LEVEL
}
