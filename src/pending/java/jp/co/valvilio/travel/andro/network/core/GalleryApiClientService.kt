package jp.co.valvilio.travel.andro.network.core

import ca.d_2
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

/**
 * Network service built on the client qualified by GalleryClient.
 */
internal class GalleryApiClientService(
        @GalleryClient override val client: d_2,
        cacheRepository: CacheRepository
) : BaseNetworkService(client, cacheRepository)
