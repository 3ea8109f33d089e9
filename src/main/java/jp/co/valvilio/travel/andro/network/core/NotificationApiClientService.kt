/*
 * Hands the HttpClient tagged @NotificationClient and the cache repository to BaseNetworkService
 * unchanged.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

class NotificationApiClientService(
    @NotificationClient override val client: HttpClient,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
}
