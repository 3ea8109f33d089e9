/*
 * Hands back the loaded items held by the view model's item loader when run is called.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch

class LoadedItemsProvider {
    val viewModel: ProviderDetailViewModel

    constructor(viewModel: ProviderDetailViewModel) {
        this.viewModel = viewModel
    }

    suspend fun run(data: ProviderDetailSearch?): Any? {
        return viewModel.itemLoader.loadedItems
    }
}
