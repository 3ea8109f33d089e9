package r10.one.auth.telemetry

/**
 * Marks telemetry members meant for the SDK's own modules.
 */
@Retention(AnnotationRetention.BINARY)
annotation class InternalApi
