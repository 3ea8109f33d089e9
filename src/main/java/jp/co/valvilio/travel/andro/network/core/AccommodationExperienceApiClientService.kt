/*
 * Network service wired to the HttpClient qualified with AccommodationExperienceClient, passing
 * the given cache repository to BaseNetworkService.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

class AccommodationExperienceApiClientService(
    @AccommodationExperienceClient client: HttpClient,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
    /**
     * Hands the injected qualified client to the base class as its client.
     */
    override val client: HttpClient
        get() = clientInternal

    private val clientInternal = client
}
