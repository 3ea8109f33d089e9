package jp.co.valvilio.travel.andro.network.core

import ca.d_2
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

/**
 * Each client service returns the same client instance it hands to BaseNetworkService.
 */
class LoggingApiClientService(
    @LoggingClient internal val client: d_2,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
    override fun getClient(): d_2 {
        return client
    }
}
