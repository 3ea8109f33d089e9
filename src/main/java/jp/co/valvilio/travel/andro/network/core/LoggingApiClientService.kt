/*
 * Passes the HttpClient tagged @LoggingClient, with the cache repository, to BaseNetworkService,
 * which holds both.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

class LoggingApiClientService(
    @LoggingClient override val client: HttpClient,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
}
