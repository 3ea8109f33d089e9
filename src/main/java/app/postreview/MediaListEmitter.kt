/*
 * Turns the held review form items into UI lists, each merged with earlier results, and emits each
 * list once to the collector it is given. The two emit methods share only the source list.
 */
package app.postreview

import app.review.media.ReviewItemCategory
import kotlinx.coroutines.flow.FlowCollector
import review.postreview.data.ReviewFormItemData

class MediaListEmitter(
    private val sourceItems: List<ReviewFormItemData>,
) {

    suspend fun emitAirItineraries(
        collector: FlowCollector<List<PostReviewCategoryRating>>,
        previousItems: List<PostReviewCategoryRating>,
    ) {
        val mapped = sourceItems.map { data ->
            val category = data.code
            // The score comes from a previous rating whose category equals this item's code.
            // Failing that, it comes from the item's value parsed as an integer, and failing that
            // it is 0. For example, value "3" gives 3 without a match, and "abc" gives 0.
            val score = previousItems.find { it.category == category }?.score ?: data.value?.toIntOrNull() ?: 0
            // Items with no earlier rating start out selected.
            val isEnabled = previousItems.find { it.category == category }?.isEnabled ?: true

            PostReviewCategoryRating(
                categoryId = category,
                score = score,
                isRequired = data.isMandatory,
                isSelected = isEnabled,
                description = data.description
            )
        }
        collector.emit(mapped)
    }

    suspend fun emitGrouped(
        collector: FlowCollector<Map<ReviewItemCategory, List<TravelInfoWithSelection>>>,
        previousItems: List<ReviewFormItemData>,
    ) {
        val travelInfoList = sourceItems.map { data ->
            val isSelected =
                if (previousItems.isNotEmpty())
                    // An item counts as selected only if a previous item has the same category and
                    // code. It then takes that previous item's data in place of the source data.
                    previousItems.any { it.category == data.category && it.code == data.code }
                else false

            val finalData =
                if (isSelected)
                    previousItems.first { it.category == data.category && it.code == data.code }
                else data

            TravelInfoWithSelection(
                travelInfo = finalData,
                isSelected = isSelected
            )
        }

        // The map from `mutableMapOf` keeps insertion order, so groups appear in the order their
        // category is first met.
        val grouped = travelInfoList.groupByTo(mutableMapOf()) {
            it.travelInfo.category
        }
        collector.emit(grouped)
    }
}
