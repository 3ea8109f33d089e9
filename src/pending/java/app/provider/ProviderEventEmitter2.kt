/*
 * Emits a refresh navigation event, then signals the list to reload.
 */
package app.provider

internal suspend fun ProviderEventEmitter2(viewModel: HotelListViewModel) {
    viewModel.navigationChannel.emit(ProviderRefresh)
    viewModel.reloadChannel.emit(Unit)
}
