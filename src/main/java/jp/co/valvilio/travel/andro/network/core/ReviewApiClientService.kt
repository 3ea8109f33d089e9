/*
 * Hands the HttpClient tagged @ReviewClient and the cache repository to BaseNetworkService
 * unchanged.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

class ReviewApiClientService(
    @ReviewClient override val client: HttpClient,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
}
