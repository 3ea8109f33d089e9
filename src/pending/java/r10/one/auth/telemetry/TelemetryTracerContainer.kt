package r10.one.auth.telemetry

import Ua.b_2

/**
 * Compared by value; allowSensitiveData is false unless passed.
 */
data class TelemetryTracerContainer(
    @property:InternalApi
    val openTelemetry: b_2,
    val allowSensitiveData: Boolean = false
)
