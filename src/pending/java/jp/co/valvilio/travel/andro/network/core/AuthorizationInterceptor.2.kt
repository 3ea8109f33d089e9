package jp.co.valvilio.travel.andro.network.core

import Te.H_2
import Te.I_2
import Te.x_2
import java.nio.charset.Charset

/**
 * Copies the last response of a closed state into a new response whose body is the already read JSON body.
 */
fun ResponseStates.Closed.cloneAsNonClosedResponse(): I_2 {
    val builder = H_2()
    // request
    builder.a = lastResponse.d
    // protocol
    builder.b = lastResponse.e
    builder.c = lastResponse.g
    // message
    builder.d = lastResponse.f
    builder.e = lastResponse.h
    // The original body is not reused; the stored body string becomes the new body with an
    // application/json media type.
    builder.g = w4.f_2.f(body, x_2.a("application/json"))
    builder.c(lastResponse.i)
    val networkResponse = lastResponse.k
    H_2.b(networkResponse, "networkResponse")
    builder.h = networkResponse
    val cacheResponse = lastResponse.l
    H_2.b(cacheResponse, "cacheResponse")
    builder.i = cacheResponse
    val priorResponse = lastResponse.m
    // A prior response that still has j set fails with IllegalArgumentException; a null prior
    // response is allowed.
    require(priorResponse == null || priorResponse.j == null) { "priorResponse.body != null" }
    builder.j = priorResponse
    builder.k = lastResponse.n
    builder.l = lastResponse.o
    return builder.a()
}

/**
 * Reads the whole response body with the default charset, or returns an empty string when there is none.
 */
fun I_2?.getBody(): String {
    // Any null along the chain yields an empty string.
    return this?.j?.e()?.V(Charset.defaultCharset()) ?: ""
}
