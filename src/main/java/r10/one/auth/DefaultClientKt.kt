package r10.one.auth

import android.content.Context

/**
 * Builds the SDK's client: `defaultClient(context) { clientId = ...; serviceUrl = ... }`.
 */
fun defaultClient(context: Context, block: DefaultClientBuilder.() -> Unit): Client =
    DefaultClientBuilder().apply(block).build(context)
