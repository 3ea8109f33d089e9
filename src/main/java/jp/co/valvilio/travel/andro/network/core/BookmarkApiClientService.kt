package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.HttpClient
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

/**
 * Class to implement Bookmark API client service
 */
internal class BookmarkApiClientService(
    @BookmarkClient override val client: HttpClient,
    cacheRepository: CacheRepository
) : BaseNetworkService(client, cacheRepository)
