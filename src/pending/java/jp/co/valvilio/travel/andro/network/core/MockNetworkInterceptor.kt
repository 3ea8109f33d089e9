package jp.co.valvilio.travel.andro.network.core

import Te.G_2
import Te.I_2
import Te.K_2
import Te.v_2
import Te.w_2

import Ye.f_2

import app.io.i_2

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository

/**
 * When mock network is on, records each request and response, then may replace the response.
 */
class MockNetworkInterceptor(val repository: MockNetworkRepository) : w_2 {
    companion object {
        /**
         * Matched against the end of the whole url string, so a query after the extension defeats
         * it.
         */
        private val IGNORED_PATTERN = listOf(".svg", ".png", ".jpg")
    }

    override fun intercept(chain: v_2): I_2 {
        chain as f_2
        val original = chain.e
        val url = original.a.i
        // Requests for these file types are passed through unchanged and never recorded.
        val isIgnored = IGNORED_PATTERN.any { url.endsWith(it) }
        return if (isIgnored) {
            chain.b(original)
        } else if (repository.isEnableMockNetwork()) {
            // The request body is read before proceeding, while it can still be written into a
            // buffer.
            val requestBody = generateRequestBodyString(original.d)
            val response = chain.b(original)
            val responseBody = generateResponseBodyString(response.j)
            // The real response is stored first, so a mock can only replace it afterwards.
            repository.insert(url, responseBody, false, response.g, requestBody)
            modifyResponseIfNeeded(url, response)
        } else {
            chain.b(original)
        }
    }

    // Replaces status code and body with the stored mock when it is activated for this url.
    private fun modifyResponseIfNeeded(
        url: String,
        originalResponse: I_2,
    ): I_2 {
        val data = repository.selectByKey(url)
        // A null record or any activate value other than 1 keeps the real response.
        if (data?.activate == 1L) {
            val builder = originalResponse.e()
            // A mock with no stored status code is served as 200.
            builder.c = data.status_code?.toInt() ?: 200
            val modifierResponse =
                w4.f_2.f(
                    data.response!!,
                    originalResponse.j?.d(),
                )
            builder.g = modifierResponse
            return builder.a()
        }
        return originalResponse
    }

    /**
     * A null body gives null. A failed read is logged and also gives null, so recording still goes
     * ahead.
     */
    private fun generateRequestBodyString(requestBody: G_2?): String? =
        if (requestBody == null) {
            null
        } else {
            try {
                val buffer = i_2()
                requestBody.c(buffer)
                buffer.Y()
            } catch (e: Exception) {
                val logger = qf.c_2.a
                logger.o("MockNetworkInterceptor")
                logger.e("Failed to read request body", emptyArray<Any>(), e)
                null
            }
        }

    private fun generateResponseBodyString(
        responseBody: K_2?
    ) : String{
        // Pulls the whole body into the buffer first, so the string is complete.
        responseBody?.e()?.a0(Long.MAX_VALUE)
        val buffer = responseBody?.e()?.m()
        // Reading a clone leaves the buffered bytes for the caller. A missing body gives an empty
        // string.
        return buffer?.clone()?.Y() ?: ""
    }
}
