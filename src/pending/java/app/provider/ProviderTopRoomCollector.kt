/*
 * For each received top room, null included, builds a MemberRateFetcher with the repository and
 * view model, wraps it in ze.G0_2 and returns what ze.x_2.v gives with we.V.a.
 */
package app.provider

import app.plans.PlanRepository
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom

class ProviderTopRoomCollector(
    val repository: PlanRepository,
    val viewModel: ProviderDetailViewModel
) : suspend (ProviderTopRoom?) -> Any? {

    override suspend fun invoke(topRoom: ProviderTopRoom?): Any? {
        val fetcher = MemberRateFetcher(topRoom, repository, viewModel)
        return ze.x_2.v(ze.G0_2(fetcher), we.V.a)
    }
}
