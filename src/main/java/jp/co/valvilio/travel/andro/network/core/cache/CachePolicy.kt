/*
 * Four cache strategies, from network-only through cache-only lookups.
 */
package jp.co.valvilio.travel.andro.network.core.cache

enum class CachePolicy { NETWORK_ONLY, NETWORK_FIRST, CACHE_FIRST, CACHE_ONLY }
