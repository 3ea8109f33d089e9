package jp.co.valvilio.travel.andro.network.core

import ca.d_2
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

/**
 * Class to implement Domestic API client service
 *
 */
internal class DomesticApiClientService(
    @DomesticClient override val client: d_2,
    cacheRepository: CacheRepository
) : BaseNetworkService(client, cacheRepository)
