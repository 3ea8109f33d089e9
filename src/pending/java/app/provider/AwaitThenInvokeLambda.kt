/*
 * Saves the provider history through the owner's suspending use case, then runs the callback after
 * the save returns.
 */
package app.provider

import provider.data.ProviderHistory

internal class AwaitThenInvokeLambda(
    private val owner: HotelListViewModel,
    private val request: ProviderHistory,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        owner.saveProviderHistoryUseCase(request)
        callback()
    }
}
