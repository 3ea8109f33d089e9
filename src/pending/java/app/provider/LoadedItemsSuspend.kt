/*
 * Returns a suspend lambda that ignores its search argument and yields loader.loadedItems.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch

fun currentLoadedItems(viewModel: ProviderDetailViewModel): suspend (ProviderDetailSearch) -> Any? = {
    viewModel.loader.loadedItems
}
