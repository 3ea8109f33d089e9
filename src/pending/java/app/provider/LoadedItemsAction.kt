/*
 * Returns whatever items the view model's item loader currently holds, without starting a new
 * load.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch

class LoadedItemsAction(private val viewModel: ProviderDetailViewModel) {
    suspend operator fun invoke(search: ProviderDetailSearch): Any? {
        return viewModel.itemLoader.loadedItems
    }
}
