/*
 * Search function that ignores its search argument and returns whatever loaded items the view
 * model's search source holds, which may be null.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch

private class LoadedItemsSearch(
    private val searchViewModel: ProviderDetailViewModel
) : suspend (ProviderDetailSearch) -> LoadedItemsVO? {

    override suspend operator fun invoke(search: ProviderDetailSearch): LoadedItemsVO? {
        return searchViewModel.searchSource.loadedItems
    }

}
