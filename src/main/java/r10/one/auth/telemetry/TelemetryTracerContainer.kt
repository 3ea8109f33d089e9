/*
 * Holds the OpenTelemetry instance and sensitive-data flag that TelemetryTracer reads.
 */
package r10.one.auth.telemetry

import io.opentelemetry.api.OpenTelemetry

data class TelemetryTracerContainer(
    @property:InternalApi
    val openTelemetry: OpenTelemetry,
    val allowSensitiveData: Boolean = false
)
