/*
 * Writes propagation fields as appended request headers, keeping any existing same-named one; null
 * builders are ignored.
 */
package r10.one.auth.telemetry

import io.ktor.client.request.HttpRequestBuilder
import io.opentelemetry.context.propagation.TextMapSetter

internal object KtorPropagatorSetter : TextMapSetter<HttpRequestBuilder> {
    override fun set(carrier: HttpRequestBuilder?, key: String, value: String) {
        carrier?.headers?.append(key, value)
    }
}
