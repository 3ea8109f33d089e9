package com.valvilio.tech.mobile.analytics

import okhttp3.Response

internal abstract class RatHttpClient {
    /**
     * Send Json POST requests.
     */
    abstract fun send(onSuccessBlock: ((Response) -> Unit?)? = null, onErrorBlock: ((Exception) -> Unit?)? = null)

    /**
     * Send protobuf POST requests.
     */
    abstract fun sendBytes(bytes: ByteArray?, onSuccessBlock: ((Response) -> Unit?)? = null,
                           onErrorBlock: ((Exception) -> Unit?)? = null)

    companion object {
        /**
         * Provide a factory method for creating an instance of RatHttpClient.
         *
         * @param url passes the analytics tracking server.
         * @return RatHttpClient
         */
        fun create(url: String, isDebug: Boolean, maxAttempts: Int): RatHttpClient {
            // Every client from this factory is a RealRatHttpClient, so callers depend only on the
            // abstract send and sendBytes contract.
            return RealRatHttpClient(url, isDebug, maxAttempts)
        }
    }
}
