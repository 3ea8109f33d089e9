package com.valvilio.tech.mobile.analytics

import jp.co.valvilio.travel.andro.api.base.ApiHost
import okhttp3.Response

internal abstract class RatHttpClient {
    /**
     * Send Json POST requests.
     */
    abstract fun send(success: (Response) -> Unit, failure: (Exception) -> Unit)

    /**
     * Send protobuf POST requests.
     */
    abstract fun sendBytes(body: ByteArray, success: (Response) -> Unit,
                           failure: (Exception) -> Unit)

    companion object {
        /**
         * Provide a factory method for creating an instance of RatHttpClient.
         *
         * @param url passes the analytics tracking server.
         * @return RatHttpClient
         */
        fun create(url: String, isCookiesEnabled: Boolean, maxAttempts: Int): RatHttpClient {
            // Every client from this factory is a RealRatHttpClient, so callers depend only on the
            // abstract send and sendBytes contract.
            return RealRatHttpClient(ApiHost.resolve(url), isCookiesEnabled, maxAttempts)
        }
    }
}
