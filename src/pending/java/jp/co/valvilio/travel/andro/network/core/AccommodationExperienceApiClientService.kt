package jp.co.valvilio.travel.andro.network.core

import ca.d_2
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository

class AccommodationExperienceApiClientService(
    @AccommodationExperienceClient client: d_2,
    cacheRepository: CacheRepository,
) : BaseNetworkService(client, cacheRepository) {
    /**
     * Its field is set only after the superclass constructor finishes, so earlier reads get null.
     */
    override val client: d_2
        get() = clientInternal

    private val clientInternal = client
}
