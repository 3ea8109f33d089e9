package r10.one.auth.network

import io.ktor.util.AttributeKey
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.HttpClientConfig
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.ResponseException
import kotlin.time.Duration.Companion.seconds
import io.ktor.client.statement.HttpResponse
import r10.one.auth.internal.Log
import r10.one.auth.internal.coroutines.listener
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url

/** TAG for network module. */
private const val LOG_TAG = "r10.one.auth.network"

/**
 * Set of HTTP response status codes that should not be retried.
 */
internal val noRetryResponse = setOf(HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden)

/**
 * Installs the JSON content negotiation plugin into the HTTP client configuration.
 * This plugin enables the handling of JSON content type for both request and response bodies.
 */
internal fun <T : HttpClientEngineConfig> HttpClientConfig<T>.jsonContent() {
    // json() has no arguments, so the default JSON settings apply to request and response bodies.
    install(ContentNegotiation) {
        json()
    }
}

/**
 * Sets up automatic retry logic for network failures.
 *
 * This function configures the HTTP client to automatically retry requests that fail due to network errors or
 * specific response statuses.
 *
 * @param maxRetries The maximum number of retry attempts for a failed request.
 */
fun <T : HttpClientEngineConfig> HttpClientConfig<T>.retryOnNetworkError(maxRetries: Int) {
    // The count is kept in the request attributes. Each retry reads the previous value (0 when
    // absent) and stores it plus one.
    val retryCountKey = AttributeKey<Int>("RetryCount")

    // Attempts are spaced by a fixed 1000 ms delay.
    install(HttpRequestRetry) {
        this.maxRetries = maxRetries

        // What to do on failed attempt.
        modifyRequest {
            val retryCount = (request.attributes.computeIfAbsent(retryCountKey) { 0 } + 1)
                .also { request.attributes.put(retryCountKey, it) }

            // maxRetries counts only retries, so a request gets maxRetries + 1 attempts. With 3,
            // the first failure logs "Failed attempt 1/4".
            logLine(request.url.build(), "Failed attempt $retryCount/${maxRetries + 1}")
        }

        // Retry on respond http error.
        retryIf { request, response ->
            val retry = !response.status.isSuccess() &&
                !noRetryResponse.contains(response.status)
            // A response is retried only when isSuccess rejects its status and the status is not 401
            // or 403. Those two fail without a retry.
            if (retry) logLine(request.url, "Network retry on response: $response")
            retry
        }

        // Retry on any exception.
        retryOnExceptionIf { request, cause ->
            logLine(request.url.build(), "Network retry on exception: $cause")
            // Every exception is retried until maxRetries is used up.
            true
        }

        // Time delay before every attempt.
        constantDelay(1.seconds.inWholeMilliseconds)
    }
}

/**
 * Throws an exception if the HTTP response indicates an error.
 *
 * This function checks the HTTP status code of the response and throws a [ResponseException] if it represents an error.
 *
 * @throws ResponseException if the response status code indicates an error.
 */
fun HttpResponse.throwIfError() = this.also { if (!status.isSuccess()) throw ResponseException(it, "") }

/**
 * Sets up a timeout for network requests.
 *
 * This function configures the HTTP client to have a 10-second timeout for requests.
 */
fun <T : HttpClientEngineConfig> HttpClientConfig<T>.timeout() {
    install(HttpTimeout) {
        // 10 seconds is 10_000 ms for the whole request.
        requestTimeoutMillis = 10.seconds.inWholeMilliseconds
    }
}

//region Utils

/**
 * Logs a line of text along with the request's path for debugging purposes.
 *
 * This function formats the log message by including the path segments of the request URL and the provided
 * log line. It then sends the formatted message to both the Android log system and any registered debug listener.
 *
 * @param url HttpRequest url.
 * @param line The primary log message to output.
 */
private fun logLine(
    url: Url,
    line: String,
) {
    // Build the log line with the request path.
    val logLine = "** [${url.pathSegments.joinToString("/")}] $line"

    // Print as info to Android log
    Log.i(LOG_TAG, logLine)
    // Send to the debug listener callback
    listener?.logReceived(logLine)
}

//endregion
