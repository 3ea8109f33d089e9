/*
 * Suspending function object that, when run, hands its single provider to the view model's
 * lazyLoader.load and returns once that call returns.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.Provider
import kotlinx.coroutines.CoroutineScope

class LazyLoadProvider(
    val viewModel: HotelListViewModel,
    val provider: Provider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.lazyLoader.load(provider)
    }
}
