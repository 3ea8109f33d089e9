/*
 * Records every HTTP exchange that does not end in an image extension into MockNetworkRepository
 * while mocking is enabled, and can replace the live response with a stored one. intercept sends
 * the request on first. It then stores the request text, response text and status under the full
 * URL. Last, it lets modifyResponseIfNeeded override the code and body when that URL's entry is
 * activated. The response body is read from a cloned buffer, so the caller can still consume the
 * original stream.
 */
package jp.co.valvilio.travel.andro.network.core

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository

class MockNetworkInterceptor(val repository: MockNetworkRepository) : Interceptor {
    companion object {
        /**
         * These are matched with endsWith on the whole URL, so a query string stops the match:
         * ".../a.png?w=2" is still recorded.
         */
        private val IGNORED_PATTERN = listOf(".svg", ".png", ".jpg")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url.toString()
        val isIgnored = IGNORED_PATTERN.any { url.endsWith(it) }
        return if (isIgnored) {
            chain.proceed(original)
        } else if (repository.isEnableMockNetwork()) {
            val requestBody = generateRequestBodyString(original.body)
            val response = chain.proceed(original)
            val responseBody = generateResponseBodyString(response.body)
            // This runs only after the real call returns, so every mocked URL still needs a
            // working server response first.
            repository.insert(url, responseBody, false, response.code, requestBody)
            modifyResponseIfNeeded(url, response)
        } else {
            chain.proceed(original)
        }
    }

    // Replaces status code and body with the stored mock when it is activated for this url.
    private fun modifyResponseIfNeeded(
        url: String,
        originalResponse: Response,
    ): Response {
        val data = repository.selectByKey(url)
        if (data?.activate == 1L) {
            val builder = originalResponse.newBuilder()
            // A stored entry with no status code falls back to 200; the stored response text must
            // be non-null once activated.
            builder.code(data.status_code?.toInt() ?: 200)
            val modifierResponse =
                data.response!!.toResponseBody(
                    originalResponse.body?.contentType(),
                )
            builder.body(modifierResponse)
            return builder.build()
        }
        return originalResponse
    }

    private fun generateRequestBodyString(requestBody: RequestBody?): String? =
        if (requestBody == null) {
            null
        } else {
            try {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: Exception) {
                // The tag applies to the next log call only, which is the error line below.
                val logger = Timber
                logger.tag("MockNetworkInterceptor")
                logger.e(e, "Failed to read request body")
                null
            }
        }

    private fun generateResponseBodyString(
        responseBody: ResponseBody?
    ) : String{
        // Asks okio to pull the whole body into the source's buffer without consuming it; reading
        // the clone leaves those bytes for the downstream reader.
        responseBody?.source()?.request(Long.MAX_VALUE)
        val buffer = responseBody?.source()?.buffer
        // A missing body, or one with nothing buffered, is stored as an empty string.
        return buffer?.clone()?.readUtf8() ?: ""
    }
}
