/*
 * Presents a request's method, URL, headers and attributes as a RequestContext tied to a call's
 * coroutine context.
 */
package app.http2

import app.call.ResponseBody
import app.http.Headers
import app.http.HttpMethod
import app.http.Url
import app.util.Attributes
import kotlin.coroutines.CoroutineContext

internal class ObservedRequestData(val call: ResponseBody, data: HttpRequestData) : RequestContext {
    // Copy method, url, headers and attributes but not the body
    override val method: HttpMethod = data.method
    override val url: Url = data.url
    override val headers: Headers = data.headers

    /**
     * The same Attributes object as the source request, not a separate one.
     */
    override val attributes: Attributes = data.attributes

    /**
     * Because this is a getter, each read returns the call's context at that moment.
     */
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext
}
