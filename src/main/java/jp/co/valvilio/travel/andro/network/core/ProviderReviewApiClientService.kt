/*
 * Passes the HttpClient tagged @ProviderReviewClient and the cache repository to
 * BaseNetworkService. It is marked deprecated, and ReviewApiClientService is named as its
 * replacement.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

@Deprecated(
    message = "Deprecated, should use the new Review API",
    replaceWith = ReplaceWith("ReviewApiClientService"),
)
class ProviderReviewApiClientService(
    @ProviderReviewClient override val client: HttpClient,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
}
