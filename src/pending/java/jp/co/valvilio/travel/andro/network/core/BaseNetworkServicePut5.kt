package jp.co.valvilio.travel.andro.network.core

import app.http2.d_2

internal object BaseNetworkServicePut5 : (d_2) -> Unit {
    /**
     * A no-op default that leaves the request builder unchanged.
     */
    override fun invoke(requestBuilder: d_2) = Unit
}
