/*
 * A request-builder block that adds no headers, parameters or body to the request.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.request.HttpRequestBuilder

internal object BaseNetworkServicePatch4 : (HttpRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: HttpRequestBuilder) {}
}
