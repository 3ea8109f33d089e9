/*
 * Wraps one OkHttpClient bound to a single URL and sends asynchronous requests to it, with each
 * outcome passed through HttpCallback to the given success and failure lambdas. send issues a
 * plain GET, while sendBytes posts a UTF-8 text body with a Date header.
 */
package com.valvilio.tech.mobile.analytics

import com.valvilio.tech.mobile.analytics.utils.HttpCallback
import java.net.CookieHandler
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.JavaNetCookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * A simple http client for posting events to RAT
 */

internal class RealRatHttpClient(private val url: String, isCookiesEnabled : Boolean, timeout: Int
) : RatHttpClient() {
    private val client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(isCookiesEnabled)
        // Cookies are read from and stored into whichever CookieHandler is the process default
        // when this client is built.
        if (isCookiesEnabled) builder.cookieJar(JavaNetCookieJar(CookieHandler.getDefault()))
        // A negative timeout leaves OkHttp's default call timeout in place, which is no limit.
        if (timeout >= 0) builder.callTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
        client = builder.build()
    }

    override fun send(success: (Response) -> Unit, failure: (Exception) -> Unit) {
        val request = Request.Builder()
            .url(this.url)
            .build()
        client.newCall(request)
            .enqueue(HttpCallback(success, failure))
    }

    override fun sendBytes(body: ByteArray, success: (Response) -> Unit, failure: (Exception) -> Unit) {
        val headers = Headers.Builder()
            .add("Date", Date())
            .build()
        val requestBody = body.toRequestBody("text/plain; charset=UTF-8".toMediaType())
        val request = Request.Builder()
            .url(this.url)
            .headers(headers)
            .post(requestBody)
            .build()
        client.newCall(request)
            .enqueue(HttpCallback(success, failure))
    }
}
