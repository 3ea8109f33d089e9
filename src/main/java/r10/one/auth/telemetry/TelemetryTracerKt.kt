/*
 * Span helpers: deviceInfo builds the Android device string that createSpan attaches to each span,
 * and endWithOk marks a span OK and then ends it.
 */
@file:JvmName("TelemetryTracerKt")

package r10.one.auth.telemetry

import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import android.os.Build

internal fun deviceInfo(): String {
    val sdkVersionIncremental = "version=${Build.VERSION.SDK_INT},"
    val model = "model=${Build.MODEL},"
    val brand = "brand=${Build.BRAND},"
    val manufacturer = "manufacturer=${Build.MANUFACTURER}"
    // Yields a string of the form
    // DeviceInfo=(os=ANDROID,version=<sdk>,model=<m>,brand=<b>,manufacturer=<f>).
    return "DeviceInfo=(os=ANDROID,$sdkVersionIncremental$model$brand$manufacturer)"
}

fun Span.endWithOk() {
    // status code 2 marks the span as OK before ending it
    setStatus(StatusCode.OK)
    end()
}
