/*
 * Looks up, through the viewmodel's bookmark use case, which of the given plans of the current
 * hotel are bookmarked, and emits one map from numeric plan ID to flag, empty on failure.
 */
package app.provider

import app.bookmark.BookmarkQuery
import app.bookmark.Target
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Map<Int, Boolean>>.mapProviderFlags(
    viewModel: ProviderDetailViewModel,
    planToCheck: Set<String>,
) {
    val target = setOf(Target(viewModel.hotelNo.toString(), planToCheck))
    val providerFlagMap =
        when (val result = viewModel.checkBookmarkUseCase.loadBookmarks(target, BookmarkQuery.PROVIDER_PLAN)) {
            is ApiResults.Failure -> {
                val error = result.error as TravelError
                emptyMap()
            }
            is ApiResults.Success -> {
                val map =
                    result.value.mapNotNull {
                        // A null or non-numeric planId drops the entry: "12" becomes key 12 while
                        // "A1" is skipped, and toMap keeps the last flag for a repeated ID.
                        val flag = it.planId?.toIntOrNull() ?: return@mapNotNull null
                        flag to it.bookmarked
                    }.toMap()
                map
            }
        }
    emit(providerFlagMap)
}
