/*
 * Hands the HttpClient qualified by GalleryClient, and the cache repository, to
 * BaseNetworkService.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

internal class GalleryApiClientService(
        @GalleryClient override val client: HttpClient,
        cacheRepository: CacheRepository
) : BaseNetworkService(client, cacheRepository)
