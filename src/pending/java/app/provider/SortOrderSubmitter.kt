/*
 * Stores the chosen sort basis in the view model's sortOrderFlow; nothing actually suspends here.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis

class SortOrderSubmitter(
    private val viewModel: ProviderDetailViewModel,
    private val sortOrder: SortOrderBasis,
) {
    suspend fun submit() {
        viewModel.sortOrderFlow.value = sortOrder
    }
}
