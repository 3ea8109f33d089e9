/*
 * Shared attribute keys for span events and spans. The names mix dotted and camelCase forms, so
 * the stored string, not the constant name, is what appears on the span.
 */
package r10.one.auth.telemetry

import io.opentelemetry.api.common.AttributeKey

object SpanAttributes {
    val API_TYPE: AttributeKey<String> = AttributeKey.stringKey("api.type")
    val API_ENDPOINT: AttributeKey<String> = AttributeKey.stringKey("api.endpoint")
    /**
     * Holds the full request dump and, like API_RESPONSE for the raw body, is set only when
     * sensitive data is allowed.
     */
    val API_REQUEST: AttributeKey<String> = AttributeKey.stringKey("apiRequest")
    val API_RESPONSE: AttributeKey<String> = AttributeKey.stringKey("response.body")
    val CLIENT_ID: AttributeKey<String> = AttributeKey.stringKey("clientId")
    val EASY_ID: AttributeKey<String> = AttributeKey.stringKey("easyId")
    val DEVICE_ID: AttributeKey<String> = AttributeKey.stringKey("deviceId")
    /**
     * This is the only long-valued key, and traceResponse stores the HTTP status code under it.
     */
    val RESPONSE_STATUS: AttributeKey<Long> = AttributeKey.longKey("response.status")
    val DEVICE_INFO: AttributeKey<String> = AttributeKey.stringKey("deviceInfo")
    val ID_SDK_LEVEL: AttributeKey<String> = AttributeKey.stringKey("idSdkLevel")
    val DEVICE_ATTESTATION: AttributeKey<Boolean> = AttributeKey.booleanKey("deviceAttestation")
}
