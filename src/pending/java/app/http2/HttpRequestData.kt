/*
 * Holds a finished request and reads engine capability data from its attributes under
 * ENGINE_CAPABILITIES_KEY.
 */
package app.http2

import app.network.common.Payload
import app.engine.ENGINE_CAPABILITIES_KEY
import app.http.Headers
import app.http.HttpMethod
import app.http.Url
import app.plugins.REQUEST_CAPABILITY
import app.util.Attributes
import we.H0_2

class HttpRequestData(
    val url: Url,
    val method: HttpMethod,
    val headers: Headers,
    val body: Payload,
    val executionContext: H0_2,
    val attributes: Attributes
) {
    /**
     * Evaluated once at construction, and empty when the capabilities entry is missing.
     */
    val capabilityKeys: Set<Any?> = attributes.get(ENGINE_CAPABILITIES_KEY)?.keys ?: emptySet()

    /**
     * Looks up the entry on every call and returns null if either the capabilities entry or
     * REQUEST_CAPABILITY is absent.
     */
    fun capability(): Any? {
        val key = REQUEST_CAPABILITY
        return attributes.get(ENGINE_CAPABILITIES_KEY)?.get(key)
    }

    override fun toString(): String {
        return "HttpRequestData(url=$url, method=$method)"
    }
}
