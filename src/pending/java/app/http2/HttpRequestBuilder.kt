/*
 * Collects a request's URL, method, headers, body, execution context and attributes in mutable
 * form, and build turns them into an HttpRequestData. takeFrom copies another builder's settings
 * into this one. setCustomAttribute keeps the body type attribute in step with a TypeInfo that may
 * be null.
 */
package app.http2

import app.body.EmptyBody
import app.network.common.Payload
import app.headers.HeaderUtils
import app.http.HeadersBuilder
import app.http.HttpMessageBuilder
import app.http.HttpMethod
import app.http.UrlBuilder
import app.reflect.TypeInfo
import app.util.Attributes
import com.google.android.gms.internal.measurement.g2_2
import we.H0_2
import we.I_2

class HttpRequestBuilder : HttpMessageBuilder {
    val url: UrlBuilder = UrlBuilder()

    var method: HttpMethod = HttpMethod.Default
    override val headers: HeadersBuilder = HeadersBuilder(1)
    var body: Any = EmptyBody
    var executionContext: H0_2 = I_2.d()

    val attributes: Attributes = Attributes()

    /**
     * Throws IllegalStateException naming the body unless the body is a Payload.
     */
    fun build(): HttpRequestData {
        return HttpRequestData(
            url.build(),
            method,
            headers.build(),
            body as? Payload ?: error("No request transformation found: $body"),
            executionContext,
            attributes
        )
    }

    /**
     * Sets the body [TypeInfo] attribute, or removes it when [typeInfo] is null.
     */
    fun setCustomAttribute(typeInfo: TypeInfo?) {
        val key = BodyTypeAttributes.BODY_TYPE_ATTRIBUTE_KEY
        if (typeInfo != null) {
            attributes.put(key, typeInfo)
        } else {
            attributes.remove(key)
        }
    }

    /**
     * Method and body are overwritten rather than merged, and the body object is shared with the
     * source builder.
     */
    fun takeFrom(builder: HttpRequestBuilder) {
        this.method = builder.method
        this.body = builder.body

        // A source without the attribute yields null, which removes any body type this builder
        // already held.
        val typeAttr = builder.attributes.get(BodyTypeAttributes.BODY_TYPE_ATTRIBUTE_KEY)
        setCustomAttribute(typeAttr)

        g2_2.Z(url, builder.url)
        // Re-applies the copied path segments through the setter
        url.pathSegments = url.pathSegments

        // Headers and attributes are applied after the method, body and URL.
        HeaderUtils.appendAll(headers, builder.headers)
        g2_2.Q(attributes, builder.attributes)
    }
}
