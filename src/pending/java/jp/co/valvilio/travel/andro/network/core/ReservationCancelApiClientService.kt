package jp.co.valvilio.travel.andro.network.core

import ca.d_2
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

/**
 * getClient returns the client injected under ReservationCancelClient, with no wrapping.
 */
class ReservationCancelApiClientService(
    @ReservationCancelClient internal val client: d_2,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
    override fun getClient(): d_2 {
        return client
    }
}
