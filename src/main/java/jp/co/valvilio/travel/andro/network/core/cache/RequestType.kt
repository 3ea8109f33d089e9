/*
 * Request caching modes as a sealed hierarchy; only the cache-first and network-first variants
 * carry a duration.
 */
package jp.co.valvilio.travel.andro.network.core.cache

import kotlin.time.Duration

sealed class RequestType {
    data object NetworkOnly : RequestType()

    data class CacheFirst(val duration: Duration) : RequestType()

    data class NetworkFirst(val duration: Duration) : RequestType()

    data object CacheOnly : RequestType()
}
