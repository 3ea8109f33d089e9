/*
 * Network service wired to the HttpClient qualified with APIClient, passing the given cache
 * repository to BaseNetworkService.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

class ApiClientService(
    @APIClient client: HttpClient,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
    /**
     * Overrides the base client with the injected one.
     */
    override val client: HttpClient
        get() = clientInternal

    private val clientInternal = client
}
