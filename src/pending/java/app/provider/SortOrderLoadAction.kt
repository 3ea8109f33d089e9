package app.provider

import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag

/**
 * A function type representing a sorting load action.
 * It accepts a Pair<[YadoNewsSortOrder], List<[YadoNewsTag]>> parameter
 * and emits a reset-and-load pagination action with the given sort order and news tags.
 */
class SortOrderLoadAction(
    private val viewModel: ProviderDetailViewModel
) : suspend ((Pair<YadoNewsSortOrder?, List<YadoNewsTag>>) -> Unit) {
    /**
     * The order must be non-null despite the nullable type, or the cast below throws.
     */
    override suspend fun invoke(selection: Pair<YadoNewsSortOrder?, List<YadoNewsTag>>) {
        val (order, tags) = selection
        // Each call resets pagination and loads again with the chosen order and tags.
        viewModel.actionFlow.emit(
            value = PaginationAction.ResetAndLoad(
                maxAdditionalRequest = 10,
                additionalParams = YadoNewsAdditionalParams(
                    selectedSortOrder = order as YadoNewsSortOrder,
                    selectedNewsTag = tags
                )
            )
        )
    }
}
