/*
 * Turns finished OpenTelemetry spans into analytics events and tracks them, one event per span.
 * oTelReceived reads device context once per batch: the debugging flag, the first non-loopback
 * IPv4 address and the active network's transport type. For each span it then builds a flat map of
 * trace and span ids, microsecond timestamps, status text, and stringified events and attributes,
 * and tracks it as the "cp" value next to the account id. Plain logging events passed to
 * logReceived produce no output.
 */
package r10.one.auth.logging

import android.annotation.SuppressLint
import io.opentelemetry.api.common.Attributes
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.valvilio.tech.mobile.analytics.Event
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.HashMap
import r10.one.auth.telemetry.InternalApi
import r10.one.auth.telemetry.SpanAttributes
import io.opentelemetry.sdk.trace.data.EventData
import io.opentelemetry.sdk.trace.data.SpanData

/** Used for logging + sending events to RAT. */
@OptIn(InternalApi::class)
internal class LoggingCore(
    private val version: String,
    private val clientId: String,
) : LoggingExtension {
    /**
     * May be null; it is passed through unchanged as the "acc" value of every tracked event.
     */
    private val idSdkRatId: Int? = BuildConfig.RAT_IDSDK_ID

    /**
     * Intentionally empty, so events routed here by the observer's log call are dropped; only span
     * batches lead to tracking.
     */
    override fun logReceived(loggingEvent: LoggingEvent) {
    }

    //<editor-fold desc="oTel">================================================

    /** Send the [spans] to RAT. */
    fun oTelReceived(
        spans: Collection<SpanData>,
        context: Context,
    ) {
        // These three values are read once per call, so every span in one batch reports the same
        // debugging choice, IP and network.
        val debuggingEnabled = spanDebuggingEnabled(context)
        val currentDeviceIp = currentIP()
        val currentNetwork = currentNetwork(context)

        if (hasRATEventClass()) {
            spans.forEach { span ->
                val spanData = span

                // If debugging is not enabled, every parent span context will be emitted as
                // async, otherwise the parent span ID will be used
                val eventParent =
                    if (debuggingEnabled) spanData.parentSpanContext.spanId else "async"

                val spanAttributes = span.attributes
                // A failed label lookup yields null, which is reported as "<unknown>"; the lookup
                // is repeated for each span even though it does not depend on the span.
                val appName = appName(context) ?: "<unknown>"
                val networkIp = currentNetwork ?: "<unknown>"
                val spanStatus = run {
                    val status = span.status
                    // Status codes: 1 = unset, 2 = ok, 3 = error
                    if (status.statusCode.ordinal + 1 == 3 && status.description.isNotBlank()) {
                        status.description
                    } else {
                        when (status.statusCode.ordinal + 1) {
                            1 -> "UNSET"
                            2 -> "OK"
                            3 -> "ERROR"
                            else -> throw NullPointerException()
                        }.lowercase()
                    }
                }

                // Epoch nanoseconds divided by 1000 give microseconds, so 1_500_000 ns becomes
                // 1500. An attribute missing from the span stringifies to "null" rather than being
                // left out.
                val event =
                    mapOf(
                        "trace_id" to spanData.spanContext.traceId,
                        "event_name" to span.name,
                        "api_level" to spanAttributes[SpanAttributes.ID_SDK_LEVEL].toString(),
                        "easy_id" to spanAttributes[SpanAttributes.EASY_ID].toString(),
                        "version_idsdk" to version,
                        "client_id" to clientId,
                        "app_name" to appName,
                        "ip_local" to (currentDeviceIp ?: "<unknown>"),
                        "network" to networkIp,
                        "span_id" to spanData.spanContext.spanId,
                        "span_parent_id" to spanData.parentSpanContext.spanId,
                        "span_start" to spanData.startEpochNanos / 1000,
                        "span_end" to span.endEpochNanos / 1000,
                        "span_events" to span.events.eventsToRATReadableFormat(),
                        "span_attributes" to attributesToRATReadableFormat(span.attributes),
                        "span_status" to spanStatus,
                        "span_ended" to span.hasEnded(),
                    )

                // Because spanDebuggingEnabled returns false, the event name is always
                // "rat.async".
                Event("rat.$eventParent", mapOf("acc" to idSdkRatId, "cp" to event)).track()
            }
        }
    }

    /** Returns whether this build contains the RAT Event class or not. */
    private fun hasRATEventClass() = true

    /** Retrieve the app name to report to RAT. */
    private fun appName(context: Context): String? {
        val packageManager = context.packageManager

        return try {
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /** Retrieve the current device IP. */
    private fun currentIP(): String? {
        // Interfaces are scanned in enumeration order. The method returns null when no address is
        // both non-loopback and IPv4, so IPv6-only devices report "<unknown>".
        NetworkInterface.getNetworkInterfaces().asSequence().forEach { intf ->
            intf.inetAddresses.asSequence().forEach { addr ->
                if (!addr.isLoopbackAddress) {
                    if (addr is Inet4Address) return addr.hostAddress
                }
            }
        }

        return null
    }

    /** Retrieve the current network type of the active connection. */
    @SuppressLint("InlinedApi")
    private fun currentNetwork(context: Context): String? {
        // Returns null when the connectivity service or the active network's capabilities are
        // unavailable.
        val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return null
        val currentRoute: NetworkCapabilities = conn.getNetworkCapabilities(conn.activeNetwork) ?: return null

        // Check order sets precedence: a route with both Wi-Fi and cellular transports reports
        // "wifi". Any transport other than these three gives null.
        return when {
            currentRoute.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            currentRoute.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "wired"
            currentRoute.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> null
        }
    }

    /** Whether OTel span debugging is enabled. If it's not, every parent span will be assigned "async". */
    private fun spanDebuggingEnabled(context: Context): Boolean = false

    /**
     * Results are keyed by event name, so when two events share a name, the later one in list
     * order overwrites the earlier one.
     */
    private fun List<EventData>.eventsToRATReadableFormat(): Map<String, Any> {
        val events = HashMap<String, Any>()
        this.forEach { event ->
            events[event.name] =
                mapOf(
                    "time" to event.epochNanos / 1000,
                    "attributes" to (attributesToRATReadableFormat(event.attributes)),
                )
        }
        return events
    }

    /** Converts the attributes to a map with string keys and string values. */
    private fun attributesToRATReadableFormat(attributes: Attributes): Map<String, String> {
        val attrs = HashMap<String, String>()
        // Keys and values are stored as their toString text, so a list-valued attribute becomes
        // text such as "[a, b]".
        attributes.asMap().forEach { entry ->
            attrs[entry.key.toString()] = entry.value.toString()
        }

        return attrs
    }
    //</editor-fold>
}
