/*
 * Runs, as a started service, the exchange of an authorization code for tokens that ends a
 * mediation. onStartCommand checks the intent and launches exchangeCode on BackgroundJobScope.
 * exchangeCode decodes the serialized SessionRequest, reads the authorization extras, posts the
 * form to the token endpoint inside a telemetry span and builds a PendingSession. The session or
 * the error goes back through the caller's pending intent, and then that start id is stopped. The
 * tracer in the companion is shared by every instance.
 */
package r10.one.auth

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.parameters
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import r10.one.auth.annotations.InternalIdSdkApi
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.coroutines.BackgroundJobScope
import r10.one.auth.internal.openid.authorization.AuthorizationResponse
import r10.one.auth.network.throwIfError
import r10.one.auth.telemetry.SdkLevel
import r10.one.auth.telemetry.SpanNames
import r10.one.auth.telemetry.TelemetryTracer
import r10.one.auth.telemetry.traceException

/**
 * Last step of a mediation: started through the pending intent of DefaultClient with the
 * authorization response filled in, it exchanges the code at the token endpoint and sends the
 * app's completion intent (key_pending_intent) a [PendingSession], or the error.
 *
 * Manifest: `<service android:name="r10.one.auth.TokenRequestService" android:exported="false" />`
 */
@OptIn(r10.one.auth.telemetry.InternalApi::class)
class TokenRequestService : Service() {

    /**
     * The service is only started through intents and offers no binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    @OptIn(InternalIdSdkApi::class)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val complete = intent?.getParcelableExtra<PendingIntent>("key_pending_intent")
        // Without the pending intent there is nowhere to send a result, so this start is dropped.
        // START_NOT_STICKY keeps the system from restarting the service for it.
        if (intent == null || complete == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        // The exchange runs in the background and onStartCommand returns at once. The service
        // stays started until the stopSelf below.
        BackgroundJobScope.launch {
            // If getError finds an error in the intent, that error is sent and no exchange is
            // made. An Error thrown by the exchange gives its own intent. Any other exception,
            // such as a missing extra or JSON key, becomes a NetworkError with IDIO0001.
            val result = intent.getError()?.toIntent() ?: try {
                exchangeCode(intent).toIntent()
            } catch (e: Error) {
                e.toIntent()
            } catch (e: Exception) {
                NetworkError(ErrorCode.IDIO0001, e.message, e).toIntent()
            }
            // send fills the result's extras into the caller's pending intent. stopSelf(startId)
            // stops the service only when no later start has arrived, so overlapping exchanges do
            // not cut each other off.
            complete.send(this@TokenRequestService, 0, result)
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    @OptIn(InternalIdSdkApi::class)
    private suspend fun exchangeCode(intent: Intent): PendingSession {
        // This is decoded before the span opens, so a missing or malformed "json" extra fails here
        // and is not traced.
        val request = JsonKeys.ignoreUnknownKeys.decodeFromString(
            SessionRequest.serializer(), intent.getStringExtra("json")!!
        )
        val span = telemetryTracer.createSpan(SpanNames.ACCESS_TOKEN, SdkLevel.LOW_LEVEL, intent.getStringExtra("key_client_id"))
        try {
            val code = intent.getStringExtra(AuthorizationResponse.EXTRA_CODE)
                ?: throw InvalidServerResponseError(ErrorCode.IDSR0004, "Authorization response has no code")
            // The time is taken before the request, so the lifetime counts from send time. With
            // expires_in 3600 and issuedAt 1,000,000 ms, validUntil is 4,600,000 ms.
            val issuedAt = System.currentTimeMillis()
            val response = DefaultClientBuilder.defaultHttpClient.submitForm(
                intent.getStringExtra(AuthorizationResponse.EXTRA_TOKEN_ENDPOINT)!!,
                parameters {
                    append("grant_type", "authorization_code")
                    append("code", code)
                    append("client_id", intent.getStringExtra("key_client_id")!!)
                    append("redirect_uri", intent.getStringExtra(AuthorizationResponse.EXTRA_REDIRECT_URI)!!)
                    // The scope sent always includes openid, space-separated. For example,
                    // {"profile"} is sent as "profile openid".
                    append("scope", request.scopeWithOpenId().joinToString(" "))
                }
            ).throwIfError()
            // Unknown keys are ignored. A missing refresh_token, expires_in or id_token makes
            // getValue throw, and the catch below handles it.
            val body = JsonKeys.ignoreUnknownKeys.parseToJsonElement(response.bodyAsText()).jsonObject
            // The session's Token holds the refresh token, not an access token. The ephemeral kid
            // is taken from the intent as given.
            return PendingSession(
                request,
                Token(
                    body.getValue("refresh_token").jsonPrimitive.content,
                    issuedAt + body.getValue("expires_in").jsonPrimitive.long * 1000,
                    issuedAt
                ),
                body.getValue("id_token").jsonPrimitive.content,
                intent.getStringExtra("key_ephemeral_kid")!!
            )
        } catch (e: Exception) {
            // traceException records the failure on the span, and its result is thrown. The
            // finally block ends the span on both success and failure.
            throw e.traceException(span)
        } finally {
            span.end()
        }
    }

    companion object {
        /**
         * The tracer is shared by all instances and may be set from another thread. The no-op
         * tracer is used until setTelemetryTracer is called.
         */
        @Volatile
        private var telemetryTracer: TelemetryTracer = TelemetryTracer.none()

        @OptIn(r10.one.auth.telemetry.InternalApi::class)
        fun setTelemetryTracer(tracer: TelemetryTracer) {
            telemetryTracer = tracer
        }
    }
}
