package jp.co.valvilio.travel.andro.network.core

import ca.d_2
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

class ApiClientService(
    @APIClient client: d_2,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
    override val client: d_2
        get() = clientInternal

    private val clientInternal = client
}
