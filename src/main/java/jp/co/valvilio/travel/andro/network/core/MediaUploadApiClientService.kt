/*
 * Gives BaseNetworkService the client tagged @CIOEngine, plus the cache repository, and adds a
 * fixed base address of its own.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

class MediaUploadApiClientService(
    @CIOEngine override val client: HttpClient,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {

    /**
     * This address belongs only to this class; it is not passed to BaseNetworkService.
     */
    val baseUrl = "https://api.travel-service.example/everest/media-api"
}
