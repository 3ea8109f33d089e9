package jp.co.valvilio.travel.andro.network.core

import ca.d_2
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

/**
 * Callers are pointed to ReviewApiClientService. This class still works the same as the other
 * services.
 */
@Deprecated(
    message = "Deprecated, should use the new Review API",
    replaceWith = ReplaceWith("ReviewApiClientService"),
)
class ProviderReviewApiClientService(
    @ProviderReviewClient internal val client: d_2,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
    override fun getClient(): d_2 {
        return client
    }
}
