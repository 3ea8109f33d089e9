package jp.co.valvilio.travel.andro.network.core

import ca.d_2
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

/**
 * The injected client is returned by getClient and also passed to BaseNetworkService.
 */
class MediaUploadApiClientService(
    @CIOEngine internal val client: d_2,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
    override fun getClient(): d_2 {
        return client
    }

    /**
     * This address is held only here and is never passed to BaseNetworkService.
     */
    val baseUrl = "https://api.travel-service.example/everest/media-api"
}
