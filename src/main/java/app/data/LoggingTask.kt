package app.data

import android.content.Context
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import jp.co.valvilio.travel.andro.network.core.LoggingApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import logging.facade.LogEvent
import logging.facade.LogPayload

/**
 * The logging role (kind 8) of ServiceTask, which the decompiler merged with unrelated roles (the
 * other roles stay in ServiceTask): posts a log entry to the log facade with the API key.
 */
class LoggingTask {
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(apiClient: LoggingApiClientService, context: Context) {
        kind = 8
        first = apiClient
        second = context
    }

    suspend fun sendLog(event: LogEvent, payload: LogPayload?) {
        try {
            val apiClient = first as LoggingApiClientService
            val path = "/log-facade/" + event.endpoint
            val headers = mapOf(
                "Content-Type" to "application/json",
                "apiKey" to (second as Context).getString(2131888145)
            )
            apiClient.buildCacheKey(path, emptyMap())
            null.toRequestHash()
            apiClient.checkPathValidity(path)
            val client = apiClient.client
            client.post(path) {
                for ((key, value) in headers) {
                    header(key, value)
                }
                if (payload == null) {
                    setBody(EmptyContent)
                } else {
                    setBody(payload)
                }
            } as HttpResponse
        } catch (e: Exception) {
            // Failures while sending logs are ignored.
        }
    }
}
